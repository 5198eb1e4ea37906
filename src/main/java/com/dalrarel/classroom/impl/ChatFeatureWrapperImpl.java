/*
 * Binds chat-feature operations straight to native code through JNI: every method is native, takes
 * the native chat instance's address as a long first argument and has no Java body, so all checks
 * and state live on the native side.
 */
package com.dalrarel.classroom.impl;

public class ChatFeatureWrapperImpl implements ChatFeatureWrapper {
    @Override public native boolean privateChatSupervisedSession(long instancePtrAsLong, long participantPtrAsLong);

    @Override public native boolean privateChatRestrictedSession(long instancePtrAsLong, long participantPtrAsLong);

    @Override public native void setTypingActive(long instancePtrAsLong, long participantPtrAsLong, boolean typingActive);

    /**
     * Returns a raw long rather than a Java object, and getAllMessages likewise returns an array
     * of such longs.
     */
    @Override public native long getMessageForID(long instancePtrAsLong, int messageID);

    @Override public native long[] getAllMessages(long instancePtrAsLong);

    @Override public native long getNextMessage(long instancePtrAsLong);

    /**
     * Recipients are given here as an int array named address, while the three send methods below
     * take a boolean announcement flag instead.
     */
    @Override public native void sendMessageToParticipants
            (long instancePtrAsLong, long p_recipients, String message, int[] address);

    @Override public native void sendMessageToCurrentRoom
            (long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);

    @Override public native void sendMessageToAllRooms
            (long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);

    @Override public native void sendMessageToAllModerators
            (long instancePtrAsLong, long p_recipients, String message, boolean isAnnouncement);
}
