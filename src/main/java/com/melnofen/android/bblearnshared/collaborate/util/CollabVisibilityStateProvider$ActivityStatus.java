package com.melnofen.android.bblearnshared.collaborate.util;

/**
 * The only two values passed to onStatusChange; nothing else is reported.
 */
public enum CollabVisibilityStateProvider$ActivityStatus {

    /**
     * The app has come from the background to the foreground
     */
    FOREGROUND,
    /**
     * The app has gone to the background
     */
    BACKGROUND
}
