package unnamed;

import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetSettingProviderFactory;

/**
 * Holds the single StudentDataProviderModule_GetSettingProviderFactory, created when this class loads.
 */
public final class GetSettingProviderFactoryHolder {

    public static final StudentDataProviderModule_GetSettingProviderFactory INSTANCE = new StudentDataProviderModule_GetSettingProviderFactory();
}
