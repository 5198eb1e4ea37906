/*
 * Declares SDK setup from context, preferences and build and opt-in flags, plus a locale and
 * timezone reset.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;

import com.melnofen.android.bblearnshared.storage.AndroidPrefs;

public interface SdkUtil {
    void initSdk(Context context, AndroidPrefs prefs, boolean debug, boolean betaBuild, boolean optedIn);
    void resetLocaleAndTimezone();
}
