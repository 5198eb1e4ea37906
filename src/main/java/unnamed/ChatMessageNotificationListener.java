package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "chat.messageReceived": the tray's unread counters count the message, and a message for the user's room shows as a notice unless the chat is open.
 */
public class ChatMessageNotificationListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public ChatMessageNotificationListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int myRoomId = CollabAclUtil.getInstance().getMyRoomId(fragment.mParticipantRoster);
        ChatFeature feature = Classroom.getSharedClassroom().getChatFeature();
        if (feature != null) {
            ChatMessage msg = feature.getMessageForID(notification.intValue());
            if (msg != null) {
                int main = APIConstants.SpecialGroupIds.MAIN.getValue();
                String currentFragmentName = fragment.getFragmentManager().getBackStackEntryAt(
                        fragment.getFragmentManager().getBackStackEntryCount() - 1).getName();
                boolean isShowing = CollabChatFragment.class.getName().equals(currentFragmentName);
                if (msg.isToAllRooms() || msg.isToRoom()) {
                    CollabTrayView.COUNTER_TYPE type = (myRoomId == main || msg.isToAllRooms())
                            ? CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM;
                    fragment.mTray.updateUnreadChatMessagesCount(isShowing && (myRoomId == main || msg.isToRoom()), type);
                }
                if ((myRoomId == main && msg.isToAllRooms()) || (msg.isToRoom() && myRoomId != main)) {
                    if (isShowing) {
                        fragment.mActionNotificationWrapper.chatMessageReset();
                    } else {
                        int sender = msg.getFrom().getAddress();
                        Participant participant = fragment.mParticipantRoster.getParticipant(sender);
                        CollabChatMessageModel messageModel = new CollabChatMessageModel(msg,
                                fragment.mParticipantRoster.isMe(sender), participant != null && participant.isModerator());
                        messageModel.setSenderAvatarUri(participant != null ? CollabAclUtil.getInstance().getAvatarUriForParticipant(participant) : null);
                        fragment.mActionNotificationWrapper.chatMessageReceived(messageModel);
                        if (participant != null) {
                            participant.dispose();
                        }
                    }
                }
                msg.dispose();
            }
            feature.dispose();
        }
    }
}
