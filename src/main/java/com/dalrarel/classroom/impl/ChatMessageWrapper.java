/*
 * Lists the per-message reads that ChatMessageImpl makes, each taking the native message address
 * as a long; ChatMessageWrapperImpl supplies the native versions.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.ChatMessage;

import java.util.List;

public interface ChatMessageWrapper
{
    int getMsgID(long instancePtrAsLong);

    String getBody(long instancePtrAsLong);

    ChatMessage.ChatAddressPair getFrom(long instancePtrAsLong);

    /**
     * Fills the caller's list instead of returning one, as getBccs does.
     */
    void getRecipients(long instancePtrAsLong, List<ChatMessage.ChatAddressPair> out);

    void getBccs(long instancePtrAsLong, List<ChatMessage.ChatAddressPair> out);

    boolean isToRoom(long instancePtrAsLong);

    boolean isToAllRooms(long instancePtrAsLong);

    boolean isAnnouncement(long instancePtrAsLong);

    boolean isToAllModerators(long instancePtrAsLong);

    boolean isPrivate(long instancePtrAsLong);

    long getTimestamp(long instancePtrAsLong);
}
