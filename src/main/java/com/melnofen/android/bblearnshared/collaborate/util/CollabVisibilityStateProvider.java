package com.melnofen.android.bblearnshared.collaborate.util;

/**
 * Reports whether the session activity is visible. Registered listeners get FOREGROUND or
 * BACKGROUND on each transition. Remove a listener with the same object that was added.
 */
public interface CollabVisibilityStateProvider {

    /**
     * Returns true when the session activity is in a visible state.
     * @return true if the activity session is visible, false otherwise
     */
    boolean isInForeground();

    /**
     * Adds a {@link CollabVisibilityStateProvider$CollabVisibilityStateChangeListener} to be notified when the ACL Activity goes to the
     * background or when it comes to the foreground.
     *
     * @param listener
     */
    void addCollabVisibilityStateChangeListener(CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener);

    /**
     * Removes a {@link CollabVisibilityStateProvider$CollabVisibilityStateChangeListener} from the activity.
     *
     * @param listener
     */
    void removeCollabVisibilityStateChangeListener(CollabVisibilityStateProvider$CollabVisibilityStateChangeListener listener);
}
