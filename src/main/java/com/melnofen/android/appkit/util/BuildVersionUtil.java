/*
 * Each check compares the running SDK level with a release's API level, so callers can guard newer
 * platform calls; a check holds on that release and on every later one.
 */
package com.melnofen.android.appkit.util;

import android.os.Build;

/**
 * Whether the device runs at least a given Android release.
 */
public final class BuildVersionUtil {

    /**
     * Private, since the class has only static methods and is never instantiated.
     */
    private BuildVersionUtil() {
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean hasTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean hasAndroid14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    public static boolean hasAndroid15() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    public static boolean hasAndroid16() {
        return Build.VERSION.SDK_INT >= 36;
    }
}
