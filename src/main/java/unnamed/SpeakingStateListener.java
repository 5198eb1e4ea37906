/*
 * Looks the participant named by the notification up in the classroom's roster and reads whether
 * its speaking annotation is above zero. The tracker's set of speaking ids decides the timer, so a
 * repeated on or off for the same participant changes nothing.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker;

import java.util.Set;

/**
 * A participant's zebra.isSpeaking.annotation changed: CollabSessionActivityTracker keeps the ids of the
 * participants who are speaking; the first one stops the inactivity timer, the last one leaving
 * starts it again when the session is idle.
 */
public final class SpeakingStateListener implements NotificationListener {
    public final CollabSessionActivityTracker tracker;

    public SpeakingStateListener(CollabSessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or less are ignored before the roster is read.
        if (participantId <= 1) {
            return;
        }
        Roster roster = CollabSessionActivityTracker.accessClassroom(tracker).getRoster();
        if (roster == null) {
            return;
        }
        Participant participant = roster.getParticipant(participantId);
        if (participant != null) {
            boolean on = participant.getIntegerValueForAnnotation("zebra.isSpeaking.annotation") > 0;
            // Disposed right after the annotation is read; only the boolean is used after this.
            participant.dispose();
            Set<Integer> ids = CollabSessionActivityTracker.accessActiveParticipantIds(tracker);
            if (on) {
                // add is false for an id already in the set, so only a new speaker stops the
                // timer. A removal starts it only if the id was in the set and the tracker is
                // idle.
                if (ids.add(participantId)) {
                    CollabSessionActivityTracker.accessStopTimer(tracker);
                }
            } else if (ids.remove(participantId) && CollabSessionActivityTracker.accessIsIdle(tracker)) {
                CollabSessionActivityTracker.accessStartTimer(tracker);
            }
        }
        // Reached whether or not the participant was found.
        roster.dispose();
    }
}
