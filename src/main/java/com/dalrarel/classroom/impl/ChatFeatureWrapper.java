package com.dalrarel.classroom.impl;

/**
 * Native chat calls behind an interface, so ChatFeatureImpl can run against a non-native
 * implementation. The first argument is the chat model's address, the second the classroom's.
 */
public interface ChatFeatureWrapper {

    boolean privateChatSupervisedSession(long instancePtrAsLong, long participantPtrAsLong);

    boolean privateChatRestrictedSession(long instancePtrAsLong, long participantPtrAsLong);

    void setTypingActive(long instancePtrAsLong, long participantPtrAsLong, boolean typingActive);

    long getMessageForID(long instancePtrAsLong, int messageID);

    long[] getAllMessages(long instancePtrAsLong);

    long getNextMessage(long instancePtrAsLong);

    void sendMessageToParticipants(long instancePtrAsLong, long p_recipients, String message, int[] address);

    void sendMessageToCurrentRoom(long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);

    void sendMessageToAllRooms(long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);

    void sendMessageToAllModerators(long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);
}
