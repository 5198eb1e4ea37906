/*
 * Implements SdkUtil with empty methods, so calls through it initialize nothing and reset nothing.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;

import com.melnofen.android.bblearnshared.storage.AndroidPrefs;

public class NoOpSdkUtil implements SdkUtil {
    @Override
    public void initSdk(Context context, AndroidPrefs prefs, boolean debug, boolean betaBuild, boolean optedIn) {
        // NO-OP
    }

    @Override
    public void resetLocaleAndTimezone() {
        // NO-OP
    }
}
