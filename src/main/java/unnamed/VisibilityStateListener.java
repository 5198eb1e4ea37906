package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker;

import java.util.Set;

/**
 * A participant's zebra.isVisible.annotation changed: CollabSessionActivityTracker keeps the ids of the
 * participants who are visible (camera on); the first one stops the inactivity timer, the last one leaving
 * starts it again when the session is idle.
 */
public final class VisibilityStateListener implements NotificationListener {
    public final CollabSessionActivityTracker tracker;

    public VisibilityStateListener(CollabSessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        if (participantId <= 1) {
            return;
        }
        Roster roster = CollabSessionActivityTracker.accessClassroom(tracker).getRoster();
        if (roster == null) {
            return;
        }
        Participant participant = roster.getParticipant(participantId);
        if (participant != null) {
            boolean on = participant.getBooleanValueForAnnotation("zebra.isVisible.annotation");
            participant.dispose();
            Set<Integer> ids = CollabSessionActivityTracker.accessPendingParticipantIds(tracker);
            if (on) {
                if (ids.add(participantId)) {
                    CollabSessionActivityTracker.accessStopTimer(tracker);
                }
            } else if (ids.remove(participantId) && CollabSessionActivityTracker.accessIsIdle(tracker)) {
                CollabSessionActivityTracker.accessStartTimer(tracker);
            }
        }
        roster.dispose();
    }
}
