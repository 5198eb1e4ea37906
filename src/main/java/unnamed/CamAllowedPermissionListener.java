/*
 * A classroom notification listener whose notification carries a participant id. For the local
 * user it reads the granted flag of that user's camera permission and enables or disables the
 * session tray's video button; roster objects it fetches are disposed after use.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "zebra.camAllowed.permission": the user's camera permission turns the tray's video button on or off.
 */
public class CamAllowedPermissionListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public CamAllowedPermissionListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Only ids above 1 are looked up; 0, 1 and negative values change nothing.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                // Another participant's permission change leaves the button as it is, though that
                // participant is still disposed below.
                if (participant.isMe()) {
                    Permission permission = participant.getPermissionForName("zebra.camAllowed.permission");
                    boolean isGranted = permission.isGranted();
                    // The flag is read before dispose(), so nothing touches the permission once it
                    // is disposed.
                    permission.dispose();
                    fragment.mTray.enableVideoButton(isGranted);
                }
                // Runs for the local user and for others alike; a null participant has nothing to
                // dispose.
                participant.dispose();
            }
        }
    }
}
