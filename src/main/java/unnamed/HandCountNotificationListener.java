/*
 * Reacts to a hand count notification by reading the current user's room from the participant
 * roster. It then passes the room's visible members to the fragment's hand raised count handler.
 * The notification's own value is not read.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;

import java.util.List;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "hand.count": the raised hands of the user's room are counted again for the hand raised notice.
 */
public class HandCountNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public HandCountNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        Participant me = fragment.mParticipantRoster.getMe();
        if (me != null) {
            Room room = me.getRoom();
            if (room != null) {
                List<Participant> participants = room.getVisibleMembers();
                fragment.handRaisedCountChanged(participants);
                // The participants, the room and the user are disposed after the handler returns,
                // innermost first. The handler must therefore finish with the list within its
                // call.
                for (Participant participant : participants) {
                    participant.dispose();
                }
                room.dispose();
            }
            me.dispose();
        }
    }
}
