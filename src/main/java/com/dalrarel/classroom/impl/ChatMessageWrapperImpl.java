/*
 * Implements ChatMessageWrapper entirely with native methods, so each message read crosses into
 * native code using whatever address it is given.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.ChatMessage;

import java.util.List;

public class ChatMessageWrapperImpl implements ChatMessageWrapper {

    static {
        nativeClassInit();
    }

    private static native void nativeClassInit();

    @Override public native int getMsgID(long instancePtrAsLong);

    @Override public native String getBody(long instancePtrAsLong);

    @Override public native ChatMessage.ChatAddressPair getFrom(long instancePtrAsLong);

    @Override public native void getRecipients(long instancePtrAsLong, List<ChatMessage.ChatAddressPair> out);

    @Override public native void getBccs(long instancePtrAsLong, List<ChatMessage.ChatAddressPair> out);

    @Override public native boolean isToRoom(long instancePtrAsLong);

    @Override public native boolean isToAllRooms(long instancePtrAsLong);

    @Override public native boolean isAnnouncement(long instancePtrAsLong);

    @Override public native boolean isToAllModerators(long instancePtrAsLong);

    @Override public native boolean isPrivate(long instancePtrAsLong);

    @Override public native long getTimestamp(long instancePtrAsLong);

}
