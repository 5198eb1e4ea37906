package unnamed;

import com.melnofen.android.BbKit.view.BbActionNotificationView;
import com.melnofen.android.bblearnshared.collaborate.data.CollabNotificationWrapper;

/**
 * A click on one of CollabNotificationWrapper's notifications goes to the wrapper's click listener
 * (read at click time): a chat message, a raised hand, or a participant joining or leaving the
 * session or a room. Other notifications do nothing on click.
 */
public final class NotificationClickHandler implements BbActionNotificationView.OnActionNotificationClickListener {
    public final CollabNotificationWrapper wrapper;

    public NotificationClickHandler(CollabNotificationWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onNotificationClicked(BbActionNotificationView.ActionNotification notification) {
        CollabNotificationWrapper.OnCollabActionNotificationClickListener listener = CollabNotificationWrapper.getClickListener(wrapper);
        if (listener == null || notification == null) {
            return;
        }
        if (notification instanceof CollabNotificationWrapper.CollabActionNotificationChatMessage) {
            listener.onChatNotificationClicked();
        } else if (notification instanceof CollabNotificationWrapper.CollabActionNotificationHandRaised) {
            listener.onHandRaisedNotificationClicked();
        } else if (notification instanceof CollabNotificationWrapper.CollabActionNotificationUserJoinedRoom
                || notification instanceof CollabNotificationWrapper.CollabActionNotificationUserLeftRoom
                || notification instanceof CollabNotificationWrapper.CollabActionNotificationUserJoinedSession
                || notification instanceof CollabNotificationWrapper.CollabActionNotificationUserLeftSession) {
            listener.onUserParticipationChangedClicked();
        }
    }
}
