/*
 * Reacts to a classroom notification that carries a participant id. The shared classroom's roster
 * resolves that id. Only when the participant is the local user is their whiteboard permission
 * read, and it then shows or hides the fragment's share file button.
 */
package unnamed;

import android.view.View;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;

/**
 * "zebra.whiteboardAllowed.permission": when the user's own whiteboard permission changes, the
 * share file button is shown or hidden.
 */
public class PermissionChangeListener implements NotificationListener {

    private final CollabSharedFilesFragment fragment;

    /**
     * The second argument is ignored; only the fragment is kept.
     */
    public PermissionChangeListener(CollabSharedFilesFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or below are passed over without any roster lookup.
        if (participantId > 1) {
            Classroom classroom = Classroom.getSharedClassroom();
            Roster roster = classroom.getRoster();
            if (roster != null) {
                Participant participant = roster.getParticipant(participantId);
                if (participant != null) {
                    if (participant.isMe()) {
                        Permission permission = participant.getPermissionForName("zebra.whiteboardAllowed.permission");
                        boolean result = permission.isGranted();
                        // Each handle obtained here (permission, participant, roster) is disposed
                        // once its value has been read. The grant result is kept in a local, so
                        // the permission can be released before the view changes.
                        permission.dispose();
                        fragment.mShareFileButton.setVisibility(result ? View.VISIBLE : View.GONE);
                    }
                    participant.dispose();
                }
                roster.dispose();
            }
        }
    }
}
