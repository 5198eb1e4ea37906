/*
 * Handles a participant's room change in a collaborate session. The dashboard is refreshed for
 * every event, and the rest runs only when the notification's int value is the current user's
 * participant. In that case the dashboard hides, the unread chat of the room being left is stored
 * on the launcher activity, and the tray counter switches between main-room and breakout types.
 * Titles, the breakout notice, the room name and the recording controls change only while
 * currentRoomId is non-null.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import android.app.Activity;
import android.view.View;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.Classroom;
import com.melnofen.android.bblearnshared.collaborate.activity.CollabLauncherActivity;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment.DashboardState;

import java.util.Collection;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "participant.roomChanged": the dashboard lists the user's room again; when the user moved, the dashboard hides, the room's chat starts over, and the titles, breakout notice and recording controls follow the new room.
 */
public class RoomChangedListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public RoomChangedListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        fragment.populateDashboard();
        // The int value is checked against the roster as a participant id, so moves by other
        // participants stop after the dashboard refresh.
        if (fragment.mParticipantRoster.isMe(notification.intValue())) {
            fragment.setDashboardState(DashboardState.HIDDEN);

            Activity activity = fragment.getActivity();
            if (activity instanceof CollabLauncherActivity) {
                CollabLauncherActivity launcher = (CollabLauncherActivity) activity;
                ChatFeature feature = Classroom.getSharedClassroom().getChatFeature();
                // Unread messages are collected from the chat feature before it is disposed.
                // Messages stored earlier are then appended and the combined collection is stored
                // back, so they are kept when the room's chat starts over.
                Collection<CollabChatMessageModel> messages =
                        CollabAclUtil.getInstance().getUnreadCollabChatMessages(fragment.mParticipantRoster, feature);
                feature.dispose();
                messages.addAll(launcher.getStoredChatMessages());
                launcher.storeChatMessages(messages);
                launcher.resetCurrentRoomMessages();
            }

            int myRoomId = CollabAclUtil.getInstance().getMyRoomId(fragment.mParticipantRoster);
            // Equality with the MAIN special group id decides the main-room case, which picks the
            // tray counter type and, further down, gates the recording controls.
            boolean mainRoom = myRoomId == APIConstants.SpecialGroupIds.MAIN.getValue();
            fragment.mTray.clearBreakoutRoomChatMessagesCount();
            fragment.mTray.setCurrentUnreadMessagesCounterType(mainRoom
                    ? CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM);
            fragment.applyUserPermissions();

            // RoomRemovedListener sets currentRoomId to null once only one room is left, so a move
            // after that point skips these updates.
            if (fragment.currentRoomId != null) {
                fragment.currentRoomId = myRoomId;
                // The titles get a flag that is true only when the session is connected and the
                // connection animation is not shown.
                fragment.setTitles(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !fragment.mConnectionAnimation.isShown());
                fragment.breakoutNotification.displayNotification(CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType.BREAKOUT_GROUPS_SWITCHED,
                        fragment.getCurrentRoomName(), mainRoom);
                fragment.mDashboardAdapter.setBreakoutRoomName(fragment.getCurrentRoomName());
                // Recording control and the recording icon are allowed only in the main room, even
                // when the classroom permits recording or is recording.
                fragment.mDashboardAdapter.setRecordingControlAllowed(Classroom.getSharedClassroom().mayChangeRecorderState() && mainRoom);
                fragment.mRecordingInProgressIcon.setVisibility(Classroom.getSharedClassroom().isRecording() && mainRoom
                        ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
