package com.melnofen.mobile.android.bbkit.view;

/**
 * Calls revealCollabBar on the held sessions bar each time it runs.
 */
public final class CollabSessionsUpdateTask implements Runnable {

    public final CollabLiveSessionsBar sessionsBar;

    public CollabSessionsUpdateTask(CollabLiveSessionsBar sessionsBar) {
        this.sessionsBar = sessionsBar;
    }

    @Override
    public final void run() {
        CollabLiveSessionsBar.revealCollabBar(sessionsBar);
    }
}
