/*
 * Event carrying one flag, fixed at construction, read through isLock.
 */
package com.melnofen.android.bbplanner.event;

public class FtueLockUiEvent {
    private boolean lock = false;

    public FtueLockUiEvent(boolean lockUi) {
        lock = lockUi;
    }

    public boolean isLock() {
        return lock;
    }
}
