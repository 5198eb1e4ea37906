package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker;

/**
 * A chat message in the session is activity: CollabSessionActivityTracker restarts its inactivity
 * timer when one is pending.
 */
public final class ChatMessageListener implements NotificationListener {
    public final CollabSessionActivityTracker tracker;

    public ChatMessageListener(CollabSessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNotification(Notification notification) {
        CollabSessionActivityTracker.accessRestartTimerIfPending(tracker);
    }
}
