/*
 * Reacts to a hand index notification whose value is a participant id. It reads that participant's
 * hand index annotation, writes it into the matching dashboard row model and refreshes that row.
 * When the participant is the user, it also sets the tray's hand raised state.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "hand.index.annotation": a participant raised or lowered a hand; the dashboard row (and the tray, for the user) show it.
 */
public class HandIndexNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public HandIndexNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Only ids above 1 are looked up; a value of 0, 1 or below ends here.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                int handIndex = participant.getIntegerValueForAnnotation("hand.index.annotation");
                CollabParticipantModel model = fragment.mDashboardAdapter.findParticipantForUpdate(participantId);
                // A participant without a dashboard row still reaches the tray check below.
                if (model != null) {
                    model.setHandRaisedIndex(handIndex);
                    fragment.mDashboardAdapter.update(model);
                }
                if (participant.isMe()) {
                    // An index above 0 counts as raised, so 0 or below lowers the tray's hand.
                    fragment.mTray.setHandRaised(handIndex > 0);
                }
                participant.dispose();
            }
        }
    }
}
