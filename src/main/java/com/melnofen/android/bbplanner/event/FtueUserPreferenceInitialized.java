/*
 * Event carrying a single validity flag, fixed at construction and read through isValid.
 */
package com.melnofen.android.bbplanner.event;

public class FtueUserPreferenceInitialized {
    private boolean valid = false;

    public FtueUserPreferenceInitialized(boolean isValid) {
        valid = isValid;
    }

    public boolean isValid() {
        return valid;
    }
}
