package com.melnofen.mobile.android.bbkit.view;

/*
  Forwards join requests only while the sessions bar's target view is shown.
 */
public final class CollabJoinForwarder implements CollabLiveSessionsBar.CollabLiveSessionsJoinListener {

    public final CollabLiveSessionsBar sessionsBar;

    public CollabJoinForwarder(CollabLiveSessionsBar sessionsBar) {
        this.sessionsBar = sessionsBar;
    }

    @Override
    public final void onCollabJoin(String sessionId) {
        // Joins are dropped when no listener is set or the target view is hidden; isShown also
        // checks every ancestor.
        if (sessionsBar.targetView.isShown() && sessionsBar.joinListener != null) {
            sessionsBar.joinListener.onCollabJoin(sessionId);
        }
    }
}
