package com.melnofen.android.appkit;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;

import java.util.Map;

/**
 * The global settings AppKit.init takes: the components and data providers by name, and the
 * menu and setting providers.
 */
public interface AppComponent {

    Map<String, Class<? extends BaseComponentImpl>> getComponentMap();

    Map<String, Class<? extends DataProvider>> getDataProviderMap();

    MenuProvider getMenuDataProvider();

    SettingProvider getSettingProvider();
}
