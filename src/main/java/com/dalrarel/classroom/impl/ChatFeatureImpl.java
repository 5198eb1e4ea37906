/*
 * Maps chat requests onto ChatFeatureWrapper. Session, typing and send calls pass both the chat
 * model's and the classroom's addresses, while the three message lookups pass only the chat
 * model's. Message addresses come back as longs and toMessage turns each into a ChatMessage
 * through the factory, with 0 meaning none. A single lookup returns null when nothing is found,
 * while getAllMessages returns a list that may be empty.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every chat call to the wrapper with the chat model's and the classroom's native
 * addresses. Native message addresses come back as ChatMessages made by the message factory; an
 * address of 0 means no message.
 */
public class ChatFeatureImpl implements ChatFeature {

    private final NativeSharedPtr chatModel;
    private final ChatFeatureWrapper wrapper;
    private final NativeSharedPtr classroom;
    private final Classroom.Factory1Arg<ChatMessage, Long> messageFactory;
    private final NativeSharedPtr.Deallocator messageDeallocator;

    public ChatFeatureImpl(NativeSharedPtr chatModel, ChatFeatureWrapper wrapper, NativeSharedPtr classroom,
                           Classroom.Factory1Arg<ChatMessage, Long> messageFactory,
                           NativeSharedPtr.Deallocator messageDeallocator) {
        this.chatModel = chatModel;
        this.wrapper = wrapper;
        this.classroom = classroom;
        this.messageFactory = messageFactory;
        this.messageDeallocator = messageDeallocator;
    }

    @Override public boolean privateChatRestrictedSession() {
        // The classroom address goes in as the wrapper's second argument, the one named
        // participantPtrAsLong.
        return wrapper.privateChatRestrictedSession(chatModel.getAddress(), classroom.getAddress());
    }

    @Override public boolean privateChatSupervisedSession() {
        return wrapper.privateChatSupervisedSession(chatModel.getAddress(), classroom.getAddress());
    }

    @Override public void sendMessageToParticipants(String message, List<Participant> recipients) {
        // The recipients cross to native code as their roster addresses.
        int[] addresses = new int[recipients.size()];
        // A null list throws NullPointerException at size(), and an empty list sends an empty
        // array. Recipients at roster addresses 4 and 9 give {4, 9}.
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = recipients.get(i).getAddress();
        }
        wrapper.sendMessageToParticipants(chatModel.getAddress(), classroom.getAddress(), message, addresses);
    }

    @Override public void sendMessageToCurrentRoom(String message, boolean mustRead) {
        // mustRead is passed in the wrapper's isAnnouncement argument; the same holds for the two
        // broadcast methods below.
        wrapper.sendMessageToCurrentRoom(chatModel.getAddress(), classroom.getAddress(), message, mustRead);
    }

    @Override public void sendMessageToAllRooms(String message, boolean mustRead) {
        wrapper.sendMessageToAllRooms(chatModel.getAddress(), classroom.getAddress(), message, mustRead);
    }

    @Override public void sendMessageToAllModerators(String message, boolean mustRead) {
        wrapper.sendMessageToAllModerators(chatModel.getAddress(), classroom.getAddress(), message, mustRead);
    }

    @Override public void setTypingActive(boolean active) {
        wrapper.setTypingActive(chatModel.getAddress(), classroom.getAddress(), active);
    }

    @Override public ChatMessage getNextMessage() {
        return toMessage(wrapper.getNextMessage(chatModel.getAddress()));
    }

    @Override public List<ChatMessage> getAllMessages() {
        long[] addresses = wrapper.getAllMessages(chatModel.getAddress());
        List<ChatMessage> messages = new ArrayList<>();
        // A null array from native code is treated as no messages.
        if (addresses != null) {
            for (long address : addresses) {
                ChatMessage message = toMessage(address);
                // Zero addresses are skipped, so the list can be shorter than the array: {12, 0,
                // 30} gives two messages.
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    @Override public ChatMessage getMessageForID(int msgID) {
        // When native code returns 0 for the id, the result is null.
        return toMessage(wrapper.getMessageForID(chatModel.getAddress(), msgID));
    }

    @Override public void dispose() {
        // Only the chat model is released here; the classroom pointer stays as it was.
        chatModel.dispose();
    }

    private ChatMessage toMessage(long address) {
        return address == 0 ? null : messageFactory.get(address);
    }
}
