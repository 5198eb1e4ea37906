package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.navigation.pojo.BaseComponentSetting;

import java.util.List;

/**
 * Gives the setting entries AppKit shows; AppKit keeps the one its AppComponent provides.
 */
public abstract class SettingProvider {

    public abstract List<BaseComponentSetting> getSettings();
}
