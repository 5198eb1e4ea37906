/*
 * Handles a notification whose int value is a chat message id. It reads the user's room from the
 * roster and fetches the message from the chat feature. It then decides by room whether the
 * message belongs in this chat, and if so builds a CollabChatMessageModel with the sender's flags
 * and avatar, adds it to the adapter and may scroll. Each Participant and the ChatMessage it
 * fetches are disposed after use.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChatFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;

/**
 * "chat.messageReceived": a message for the room the user is in (any room's message while in the
 * main room) is added to the chat list, which scrolls to it if the user is viewing the top.
 */
public class MessageReceivedListener implements NotificationListener {

    private final CollabChatFragment fragment;

    /**
     * The second argument is not stored or used.
     */
    public MessageReceivedListener(CollabChatFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        int messageId = notification.intValue();

        Participant me = fragment.roster.getMe();
        // When the roster returns no participant for the user, roomID stays 0 and is compared with
        // MAIN like any other room id.
        int roomID = 0;
        if (me != null) {
            roomID = me.getRoomID();
            // The room id is copied out before dispose, and me is not touched afterwards.
            me.dispose();
        }

        ChatMessage message = fragment.chatFeature.getMessageForID(messageId);
        if (message != null) {
            ChatMessage.ChatAddressPair from = message.getFrom();

            // In the main room, a message addressed to all rooms or to the room is shown. In any
            // other room, only a message addressed to the room is shown.
            final boolean isPublicRoomAllowed = roomID == APIConstants.SpecialGroupIds.MAIN.getValue()
                    && (message.isToAllRooms() || message.isToRoom());
            final boolean isPrivateRoomAllowed = roomID != APIConstants.SpecialGroupIds.MAIN.getValue()
                    && message.isToRoom();

            if (isPublicRoomAllowed || isPrivateRoomAllowed) {
                int senderId = from.getAddress();
                boolean isMe = fragment.roster.isMe(senderId);
                Participant sender = fragment.roster.getParticipant(senderId);
                // An unknown sender still yields a shown message, marked as not a moderator and
                // with no avatar.
                boolean moderator = false;
                String avatarUri = null;
                if (sender != null) {
                    moderator = sender.isModerator();
                    avatarUri = CollabAclUtil.getInstance().getAvatarUriForParticipant(sender);
                    sender.dispose();
                }

                CollabChatMessageModel chatModel = new CollabChatMessageModel(message, isMe, moderator);
                chatModel.setSenderAvatarUri(avatarUri);
                fragment.adapter.add(chatModel);
                // A first visible position of 0 means the user is at the top, and only then is the
                // list scrolled to position 0. The cast assumes a LinearLayoutManager, and any
                // other layout manager would throw ClassCastException.
                if (((LinearLayoutManager) fragment.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    fragment.mRecyclerView.scrollToPosition(0);
                }
            }
            // Disposed whether or not the message was shown.
            message.dispose();
        }
    }
}
