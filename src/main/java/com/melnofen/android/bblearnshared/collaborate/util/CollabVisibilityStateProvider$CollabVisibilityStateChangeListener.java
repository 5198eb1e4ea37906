package com.melnofen.android.bblearnshared.collaborate.util;

/**
 * Implementations receive either FOREGROUND or BACKGROUND, the only two ActivityStatus values.
 */
public interface CollabVisibilityStateProvider$CollabVisibilityStateChangeListener {
    /**
     * Triggered when the ACL Activity goes to the background or when it comes to the foreground.
     *
     * @param status An {@link CollabVisibilityStateProvider$ActivityStatus} indicating the current state.
     */
    void onStatusChange(CollabVisibilityStateProvider$ActivityStatus status);
}
