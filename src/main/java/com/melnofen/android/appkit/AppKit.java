package com.melnofen.android.appkit;

import android.app.Application;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.NavigatorImpl;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;

/**
 * The main class of AppKit. Integrates all modules of AppKit
 */
public class AppKit {

    public NavigatorImpl navigator;
    public SettingProvider settingProvider;
    public MenuProvider menuProvider;

    public static AppKit instance;

    public static AppKit getInstance() {
        return instance;
    }


    /**
     * Initialize AppKit by an AppComponent, which contains the AppKit's global settings
     * <p/>
     * Usually this method needs to be called in the custom Application onCreate method.
     *
     * @param application the Application in which AppKit is deployed
     * @param component {@link AppComponent}, which contains the AppKit's global settings
     */
    public static <T extends AppComponent> void init(Application application, T component) {
        AppKit appKit = new AppKit();

        // The component is checked before any module is initialised, so a null component throws
        // without touching ComponentFactoryImpl, DataProviderManager or the current instance.
        if (component == null) {
            throw new IllegalArgumentException("The AppComponent cannot be null.");
        }
        ComponentFactoryImpl.init(component.getComponentMap());

        DataProviderManager.init(component.getDataProviderMap());

        appKit.settingProvider = component.getSettingProvider();
        appKit.menuProvider = component.getMenuDataProvider();
        // Both providers are assigned before the navigator is built, because the navigator
        // receives this instance before it is published.
        appKit.navigator = new NavigatorImpl(application, appKit);

        // The instance is published only after every field is set. Until init runs, getInstance()
        // returns null.
        AppKit.instance = appKit;
    }


    public DataProviderManager getDataProviderManager() {
        return DataProviderManager.getInstance();
    }

    public MenuProvider getMenuProvider() {
        return menuProvider;
    }

    public NavigatorImpl getNavigator() {
        return navigator;
    }


    /**
     * @return the global Setting Provider that keeps all Settings in AppKit
     */
    @Deprecated
    public SettingProvider getSettingProvider() {
        return settingProvider;
    }
}
