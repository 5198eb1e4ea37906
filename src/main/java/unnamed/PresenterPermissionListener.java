/*
 * Reacts to a role change of a collaborate session participant. It looks up the participant by the
 * notification's id, copies its roles into the dashboard model and refreshes the view mode and
 * shared file navigation. When the participant is the local user, it also sets what the dashboard
 * and the menu allow. The participant handle is disposed once it is no longer needed.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import android.view.View;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "chair.presenter.permission", "chair.privileged.permission": a participant's moderator or presenter role shows in the dashboard and the shared file controls; the user's own role also sets the moderator menu and the dashboard's controls.
 */
public class PresenterPermissionListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public PresenterPermissionListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int participantId = notification.intValue();
        // Ids of 1 or lower are skipped without any roster lookup.
        if (participantId > 1) {
            Participant participant = fragment.mParticipantRoster.getParticipant(participantId);
            if (participant != null) {
                CollabParticipantModel model = fragment.mDashboardAdapter.findParticipantForUpdate(participantId);
                // A null model means the dashboard has nothing to update; the local user branch
                // below still runs.
                if (model != null) {
                    model.setIsModerator(participant.isModerator());
                    model.setIsPresenter(participant.isPresenter());
                    fragment.mDashboardAdapter.update(model);
                    // The current target view mode is applied again, so the layout follows the new
                    // roles.
                    fragment.updateViewMode(fragment.targetViewMode, false);
                    fragment.updateSharedFileNavigation();
                }
                if (participant.isMe()) {
                    // Either role counts as privileged; for example, a presenter who is not a
                    // moderator still gets the whiteboard and the menu.
                    boolean privileged = participant.isModerator() || participant.isPresenter();
                    fragment.mDashboardAdapter.setWhiteboardAllowed(privileged);
                    // Recording control needs both the classroom's permission to change the
                    // recorder state and the user being in the main room; if either is false, it
                    // is off.
                    fragment.mDashboardAdapter.setRecordingControlAllowed(Classroom.getSharedClassroom().mayChangeRecorderState()
                            && participant.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue());
                    // The menu visibility is changed only once the library cache is initialized;
                    // until then it stays as it was.
                    if (CollabLibraryCache.isInitialized()) {
                        fragment.menuContainer.setVisibility(privileged ? View.VISIBLE : View.GONE);
                    }
                }
                // dispose follows every read of the participant, on both the local and the remote
                // path, and is skipped only when the roster returned null.
                participant.dispose();
            }
        }
    }
}
