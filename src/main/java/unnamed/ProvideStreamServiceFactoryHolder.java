package unnamed;

import com.melnofen.android.bbstudent.application.StudentComponentModule_ProvideStreamServiceFactory;

/**
 * Holds the single StudentComponentModule_ProvideStreamServiceFactory, created when this class loads.
 */
public final class ProvideStreamServiceFactoryHolder {

    public static final StudentComponentModule_ProvideStreamServiceFactory INSTANCE = new StudentComponentModule_ProvideStreamServiceFactory();
}
