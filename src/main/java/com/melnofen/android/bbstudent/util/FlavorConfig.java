/*
 * Flavor checks for this build; isFodFlavor returns false whatever FLAVOR_FOD holds.
 */
package com.melnofen.android.bbstudent.util;

public final class FlavorConfig {
    public static final String FLAVOR_FOD = "fod";

    public static boolean isFodFlavor() {
        return false;
    }
}
