package com.melnofen.android.bblearnshared.collaborate.util;

/**
 * Held weakly by the tracker. Callers must keep their own reference.
 */
public interface CollabSessionActivityTracker$SessionActivityChangeListener
{
    /**
     * Called when the user is in the background and no other members of the session are active.
     * Session can be considered inactive and should be shut down.
     */
    void onSessionInactive();
}
