package unnamed;

import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker$SessionActivityChangeListener;

/**
 * CollabSessionActivityTracker's inactivity timeout: the listener, while it is still alive, learns
 * that the session is inactive.
 */
public final class InactivityTimeoutRunnable implements Runnable {
    public final CollabSessionActivityTracker tracker;

    public InactivityTimeoutRunnable(CollabSessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        CollabSessionActivityTracker$SessionActivityChangeListener listener = CollabSessionActivityTracker.accessListenerRef(tracker).get();
        if (listener != null) {
            listener.onSessionInactive();
        }
    }
}
