/*
 * Reacts to recording status alerts for the session fragment. The dashboard always takes the
 * classroom's current recording flag. Only a participant in the main room also gets the start or
 * stop notice and the change to the recording icon.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import android.view.View;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "alerts.recordingStatusAlert": in the main room, a started or stopped recording shows as a notice and the recording icon; the dashboard shows whether the session records.
 */
public class RecordingStatusNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public RecordingStatusNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        // The flag is read from the shared classroom, not from the notification, and it is set
        // whatever room the user is in.
        fragment.mDashboardAdapter.setIsRecording(Classroom.getSharedClassroom().isRecording());
        if (CollabAclUtil.getInstance().getMyRoomId(fragment.mParticipantRoster) == APIConstants.SpecialGroupIds.MAIN.getValue()) {
            try {
                // valueOf throws IllegalArgumentException for an int with no matching status; that
                // exception is logged and the notification otherwise ignored.
                switch (APIConstants.AlertsRecordingStatusType.valueOf(notification.intValue())) {
                    case RECORDING_STARTED:
                        fragment.mActionNotificationWrapper.recordingStatusChanged(true);
                        fragment.mRecordingInProgressIcon.setVisibility(View.VISIBLE);
                        break;
                    case RECORDING_STOPPED:
                        fragment.mActionNotificationWrapper.recordingStatusChanged(false);
                        // INVISIBLE rather than GONE keeps the icon's space in the layout.
                        fragment.mRecordingInProgressIcon.setVisibility(View.INVISIBLE);
                        break;
                    // Any other status changes nothing beyond the dashboard flag set above.
                    default:
                        break;
                }
            } catch (IllegalArgumentException e) {
                Logr.error(CollabSessionFragment.class.getSimpleName(), "Unknown value for recording state notification.");
            }
        }
    }
}
