/*
 * Connects the chat screen to the shared classroom. It reads the local participant's room and chat
 * permission, sends messages to the right audience, merges unread messages, filters messages by
 * room scope, and pushes live messages and permission changes to the viewer. init must run first,
 * because every other method uses the roster, chat feature and notification registry it sets;
 * destroy removes the listeners and disposes those handles. Each Participant, Permission and
 * ChatMessage fetched from the classroom is disposed once its values have been read.
 */
package com.melnofen.android.collaborate.chat;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.collaborate.base.CollabAnimatedHeadPresenter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CollabChatPresenter
        extends CollabAnimatedHeadPresenter<CollabChatViewer, CollabDataProvider> {

    private Roster roster;
    private Classroom classroom;
    private ChatFeature chatFeature;
    private CollabNotificationRegistry notificationRegistry;

    public CollabChatPresenter(CollabChatViewer viewer, CollabDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Registers for new chat messages and for changes to the unrestricted chat permission; both
     * listener classes use the fields set just above.
     */
    public void init() {
        classroom = Classroom.getSharedClassroom();
        chatFeature = classroom.getChatFeature();
        roster = classroom.getRoster();
        notificationRegistry = new CollabNotificationRegistry(classroom);
        notificationRegistry.add("chat.messageReceived", new MessageListener());
        notificationRegistry.add("chat.unrestricted.permission", new PermissionListener2());
    }

    /**
     * Returns the local participant's room id, or 0 when the roster has no local participant, and
     * also pushes the current chat permission to the viewer's input.
     */
    public int obtain() {
        int roomID = 0;
        Participant me = roster.getMe();
        if (me != null) {
            roomID = me.getRoomID();
            Permission chat = me.getPermissionForName("chat.unrestricted.permission");
            boolean hasPermission = chat.isGranted();
            chat.dispose();
            mViewer.updateChatInputView(hasPermission);
            me.dispose();
        }
        return roomID;
    }

    public void sendMessage(String message) {
        Participant me = roster.getMe();
        if (me == null) {
            return;
        }
        Permission chat = me.getPermissionForName("chat.unrestricted.permission");
        boolean hasPermission = chat.isGranted();
        chat.dispose();

        // Without unrestricted chat, only moderators receive the message; with it, a participant
        // in the main group reaches all rooms and anyone else reaches only their current room.
        if (!hasPermission) {
            chatFeature.sendMessageToAllModerators(message, false);
        } else {
            if (me.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue()) {
                chatFeature.sendMessageToAllRooms(message, false);
            } else {
                chatFeature.sendMessageToCurrentRoom(message, false);
            }
        }
        me.dispose();
    }


    public void loadMessages(Set<CollabChatMessageModel> messages) {
        // Adds into the caller's set, so unread messages merge with whatever it already holds.
        messages.addAll(
                CollabAclUtil.getInstance().getUnreadCollabChatMessages(roster, chatFeature)
        );
    }

    public List<CollabChatMessageModel> prepareAdapterData(
            CollabChatFragment.RoomScope scope, Collection<CollabChatMessageModel> messages)
    {
        List<CollabChatMessageModel> out = new ArrayList<CollabChatMessageModel>();
        for (CollabChatMessageModel message : messages) {
            boolean passed = false;
            // For example, a message sent to all rooms passes ALL_ROOMS but not CURRENT_ROOM;
            // PRIVATE reaches default, is logged and keeps nothing.
            switch (scope) {
                case ALL_ROOMS:
                    passed = message.isToAllRooms() || message.isToRoom();
                    break;
                case CURRENT_ROOM:
                    passed = message.isToRoom();
                    break;
                case MODERATORS_ONLY:
                    passed = message.isToAllModerators();
                    break;
                default:
                    Logr.warn(CollabChatFragment.class.getName(), "Trying to obtain messages for unsupported channel: " + scope);
                    break;

            }
            if (passed) {
                out.add(message);
            }
        }
        // Uses the model's natural ordering, so the displayed order is whatever
        // CollabChatMessageModel.compareTo defines.
        Collections.sort(out);
        return out;
    }

    public void destroy() {
        // Listeners are removed before the handles they use are disposed.
        notificationRegistry.removeAll();
        chatFeature.dispose();
        roster.dispose();
    }

    // ******* Notification listeners *******
    class MessageListener implements NotificationListener {
        @Override
        public void onNotification(Notification notification) {
            // The notification carries the id of the new message, which is looked up below; if the
            // lookup returns null, the notification is ignored.
            int messageId = notification.intValue();

            Participant me = roster.getMe();
            int roomID = 0;
            if (me != null) {
                roomID = me.getRoomID();
                me.dispose();
            }

            ChatMessage message = chatFeature.getMessageForID(messageId);
            if(message != null){
                ChatMessage.ChatAddressPair from = message.getFrom();
                // verify room ID == message room ID

                final boolean isPublicRoomAllowed = roomID == APIConstants.SpecialGroupIds.MAIN.getValue() &&
                        (message.isToAllRooms() || message.isToRoom());
                final boolean isPrivateRoomAllowed = roomID != APIConstants.SpecialGroupIds.MAIN.getValue() &&
                        message.isToRoom();

                // Applies the same rule as prepareAdapterData: in the main group both all-rooms
                // and room messages pass, and elsewhere only room messages pass, so live and
                // loaded messages match.
                if(isPublicRoomAllowed || isPrivateRoomAllowed){
                    int senderId = from.getAddress();
                    boolean isMe = roster.isMe(senderId);
                    Participant sender = roster.getParticipant(senderId);
                    // Sender details default to not-moderator with no avatar when the roster no
                    // longer has the sender.
                    boolean moderator = false;
                    String avatarUri = null;
                    if (sender != null) {
                        moderator = sender.isModerator();
                        avatarUri = CollabAclUtil.getInstance().getAvatarUriForParticipant(sender);
                        sender.dispose();
                    }

                    CollabChatMessageModel chatModel = new CollabChatMessageModel(message, isMe, moderator);
                    chatModel.setSenderAvatarUri(avatarUri);
                    // Prepends the message to the fragment's list and may scroll to it.
                    mViewer.updateRecyclerView(chatModel);
                }
                message.dispose();
            }
        }
    }

    class PermissionListener2 implements NotificationListener {
        @Override
        public void onNotification(Notification notification) {
            int id = notification.intValue();
            // The notification carries a participant id; values of 1 or less are skipped, and only
            // a change for the local participant updates the input.
            if (id > 1) {
                Participant p = roster.getParticipant(id);
                if (p != null) {
                    if (p.isMe()) {
                        Permission chat =
                                p.getPermissionForName("chat.unrestricted.permission");
                        boolean canChat = chat.isGranted();
                        chat.dispose();
                        mViewer.updateChatInputView(canChat);
                    }
                    p.dispose();
                }
            }
        }
    }
}
