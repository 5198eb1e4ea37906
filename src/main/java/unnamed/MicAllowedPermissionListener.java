/*
 * The notification's int value is a participant id. Ids of 1 or below are ignored. For the user's
 * own participant, it reads whether the microphone permission is granted and turns the tray's
 * audio button on or off to match. The participant is disposed whether or not it is the user.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "zebra.micAllowed.permission": the user's microphone permission turns the tray's audio button on or off.
 */
public class MicAllowedPermissionListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public MicAllowedPermissionListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 0 or 1 are never looked up, so nothing changes for them.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                if (participant.isMe()) {
                    Permission permission = participant.getPermissionForName("zebra.micAllowed.permission");
                    // The granted flag is read before the permission is disposed, and only the
                    // copied boolean is used afterwards.
                    boolean isGranted = permission.isGranted();
                    permission.dispose();
                    fragment.mTray.enableAudioButton(isGranted);
                }
                participant.dispose();
            }
        }
    }
}
