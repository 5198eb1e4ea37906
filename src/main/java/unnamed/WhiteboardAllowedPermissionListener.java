/*
 * Notification listener that reapplies the tray mode from the current view mode when the notified
 * participant is the local user.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "zebra.whiteboardAllowed.permission": when the user's whiteboard permission changes, the tray's tools follow the view mode again.
 */
public class WhiteboardAllowedPermissionListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public WhiteboardAllowedPermissionListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or below are ignored before the roster is checked, and only the user's own
        // change reapplies the tray.
        if (participantId > 1 && fragment.mParticipantRoster.isMe(participantId)) {
            fragment.applyTrayMode(fragment.mViewFeature.getViewMode());
        }
    }
}
