package unnamed;

import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetMenuProviderFactory;

/**
 * Holds the single StudentDataProviderModule_GetMenuProviderFactory, created when this class loads.
 */
public final class GetMenuProviderFactoryHolder {

    public static final StudentDataProviderModule_GetMenuProviderFactory INSTANCE = new StudentDataProviderModule_GetMenuProviderFactory();
}
