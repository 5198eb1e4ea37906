/*
 * Handles an away-status notification. The notification's integer value is taken as the
 * participant id and looked up in the session roster. The matching dashboard entry then gets its
 * away flag refreshed from the participant's annotation and is updated in the adapter.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "participant.away.annotation": a participant's away status shows in the dashboard.
 */
public class ParticipantAwayNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public ParticipantAwayNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or less are ignored.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                CollabParticipantModel model = fragment.mDashboardAdapter.findParticipantForUpdate(participantId);
                if (model != null) {
                    model.setAway(participant.getBooleanValueForAnnotation("participant.away.annotation"));
                    fragment.mDashboardAdapter.update(model);
                }
                // The looked-up participant is disposed once it has been read, whether or not a
                // dashboard entry was found.
                participant.dispose();
            }
        }
    }
}
