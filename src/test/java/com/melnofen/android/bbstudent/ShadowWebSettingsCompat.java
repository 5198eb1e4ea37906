package com.melnofen.android.bbstudent;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's WebView, for the tests: androidx.webkit finds algorithmic darkening supported on SDK 33
 * and later, but sets it only through a WebView APK's support library, which Robolectric does not have;
 * here it is set on the framework's own WebSettings, as a device of that SDK does.
 */
@Implements(WebSettingsCompat.class)
public class ShadowWebSettingsCompat {

    @Implementation
    protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        settings.setAlgorithmicDarkeningAllowed(allow);
    }
}
