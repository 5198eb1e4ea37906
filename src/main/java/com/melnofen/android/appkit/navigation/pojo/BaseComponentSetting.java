package com.melnofen.android.appkit.navigation.pojo;

/**
 * A setting entry that opens a setting screen, an activity or a fragment.
 */
public interface BaseComponentSetting {

    String getName();

    int getIconResId();

    String getIconUrl();

    Class<?> getSettingView();

    boolean isActivity();
}
