/*
 * Handles avatar change notifications in a collaborate session. The participant is looked up by id
 * and its avatar URI is read once. That URI goes to the local user's own avatar state and to the
 * dashboard, video view and action notices, and then the participant handle is disposed.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "profile.imageUri.annotation": a participant's new avatar shows in the dashboard, the video and the notices (and the tray, for the user).
 */
public class ProfileImageNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public ProfileImageNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or lower are ignored.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                String avatarUri = CollabAclUtil.getInstance().getAvatarUriForParticipant(participant);
                // Only the local user updates the avatar model and the tray; other participants
                // skip this step.
                if (participant.isMe()) {
                    fragment.avatarModel.setAvatarUri(avatarUri);
                    fragment.mTray.updateAvatar(avatarUri);
                }
                CollabParticipantModel model = fragment.mDashboardAdapter.findParticipantForUpdate(participantId);
                // Without a dashboard model, the video and notice updates are skipped too, since
                // the notice update takes the model.
                if (model != null) {
                    model.setAvatarUrl(avatarUri);
                    fragment.mCollabView.updateUserAvatar(participantId);
                    fragment.mActionNotificationWrapper.updateAvatar(model);
                }
                // dispose follows the last use of the participant and is skipped only when the
                // roster lookup returned null.
                participant.dispose();
            }
        }
    }
}
