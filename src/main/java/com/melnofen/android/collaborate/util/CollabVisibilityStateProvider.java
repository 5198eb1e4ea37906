/*
 * Reports whether the app is in the foreground and pushes FOREGROUND or BACKGROUND changes to
 * registered listeners. CollabSessionActivityTracker reads it to decide when its inactivity timer
 * may run.
 */
package com.melnofen.android.collaborate.util;

public interface CollabVisibilityStateProvider
{
    public enum ActivityStatus
    {
        FOREGROUND, BACKGROUND
    }

    public interface CollabVisibilityStateChangeListener
    {
        public void onStatusChange(ActivityStatus status);
    }

    public void addCollabVisibilityStateChangeListener(CollabVisibilityStateChangeListener listener);

    public void removeCollabVisibilityStateChangeListener(CollabVisibilityStateChangeListener listener);

    public boolean isInForeground();
}
