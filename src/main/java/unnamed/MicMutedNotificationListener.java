/*
 * Uses the same participant-id filter as the permission listener. It reads the mute annotation
 * only for the user's own participant and can only turn the microphone off, never on. A false
 * annotation leaves the microphone as it is.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "zebra.micMuted.annotation": when a moderator mutes the user, the microphone is turned off.
 */
public class MicMutedNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public MicMutedNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                // The && short-circuits, so the annotation is read only when the participant is
                // the user.
                if (participant.isMe() && participant.getBooleanValueForAnnotation("zebra.micMuted.annotation")) {
                    CollabZsdkApiHelper.getInstance().setMicEnabled(false);
                }
                // Disposed whether or not the participant is the user or the microphone was turned
                // off.
                participant.dispose();
            }
        }
    }
}
