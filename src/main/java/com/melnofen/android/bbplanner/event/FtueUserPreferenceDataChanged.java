/*
 * Event carrying two flags set once in the constructor and read through getters. The constructor
 * takes valid first and changed second, the reverse of the field order, so callers must pass the
 * arguments in that order.
 */
package com.melnofen.android.bbplanner.event;

public class FtueUserPreferenceDataChanged {
    private boolean changed = false;
    private boolean valid = false;

    public FtueUserPreferenceDataChanged(boolean isValid, boolean isChanged) {
        valid = isValid;
        changed = isChanged;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isValid() {
        return valid;
    }
}
