/*
 * When a room is removed, the breakout state ends if currentRoomId is non-null and the roster
 * shows one room left. The screen then returns to its main-room form: titles, a finished notice,
 * no breakout name, and recording controls governed by the classroom alone.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import android.view.View;

import com.dalrarel.classroom.Classroom;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "room.removed": when only the main room is left, the breakout groups have finished.
 */
public class RoomRemovedListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public RoomRemovedListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        // Both checks are needed. With currentRoomId already null, the end has been handled
        // before. With more than one room left, the breakouts go on; for example, removing one of
        // three rooms leaves two and changes nothing.
        if (fragment.currentRoomId != null && CollabAclUtil.getInstance().getRoomsCount(fragment.mParticipantRoster) == 1) {
            fragment.currentRoomId = null;
            fragment.setTitles(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !fragment.mConnectionAnimation.isShown());
            fragment.breakoutNotification.displayNotification(CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType.BREAKOUT_GROUPS_FINISHED, null, true);
            fragment.mDashboardAdapter.clearBreakoutRoomName();
            Classroom classroom = Classroom.getSharedClassroom();
            fragment.mDashboardAdapter.setRecordingControlAllowed(classroom.mayChangeRecorderState());
            fragment.mRecordingInProgressIcon.setVisibility(classroom.isRecording() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
