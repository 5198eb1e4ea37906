package com.melnofen.android.bbstudentshared.settings.util;

import android.app.ListFragment;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;

/**
 * Helpers of the settings screens: the on/off settings kept in the app's preferences, and the
 * title a settings page shows.
 */
public class SettingsUtil {

    /** The stored setting, false when it was never set. */
    public static boolean getSettingPreference(String key) {
        return BbLearnApplication.getInstance().getAndroidPrefs().getBoolean(key);
    }

    public static void setSettingPreference(String key, boolean value) {
        BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(key, value);
    }

    /** Shows the settings page's title as the title of the activity that holds it. */
    public static void setupHeaderForSettingFragment(ListFragment fragment, String title) {
        fragment.getActivity().setTitle(title);
    }
}
