/*
 * Acts on a rename only when the renamed room's id, taken from the notification's int value,
 * equals the current user's room id. The titles and the dashboard's breakout room name are then
 * refreshed from getCurrentRoomName.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "room.renamed": a new name of the user's room shows in the titles and the dashboard.
 */
public class RoomRenamedListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public RoomRenamedListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        if (CollabAclUtil.getInstance().getMyRoomId(fragment.mParticipantRoster) == notification.intValue()) {
            // The title flag is true only while the session is connected and the connection
            // animation is hidden.
            fragment.setTitles(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !fragment.mConnectionAnimation.isShown());
            fragment.mDashboardAdapter.setBreakoutRoomName(fragment.getCurrentRoomName());
        }
    }
}
