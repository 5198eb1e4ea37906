/*
 * Presents one native chat message as a ChatMessage. Each getter reads the address from the held
 * NativeSharedPtr at call time and passes it to the wrapper, so every read reaches native code and
 * nothing is cached in Java. The wrapper is passed in through the constructor, so any
 * ChatMessageWrapper can serve the calls.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatMessageImpl implements ChatMessage {
    private final NativeSharedPtr nativePtr;
    private final ChatMessageWrapper wrapper;

    public ChatMessageImpl(NativeSharedPtr nativePtr, ChatMessageWrapper wrapper) {
        this.nativePtr = nativePtr;
        this.wrapper = wrapper;
    }
    @Override public void dispose() {
        nativePtr.dispose();
    }

    @Override public int getMsgID() {
        return wrapper.getMsgID(nativePtr.getAddress());
    }

    @Override public String getBody() {
        return wrapper.getBody(nativePtr.getAddress());
    }

    @Override public ChatMessage.ChatAddressPair getFrom() {
        return wrapper.getFrom(nativePtr.getAddress());
    }

    @Override public List<ChatMessage.ChatAddressPair> getRecipients()
    {
        // The wrapper fills this fresh list in place, and the unmodifiable view stops callers from
        // changing it; each call builds its own list, so two results never share state.
        ArrayList<ChatAddressPair> out = new ArrayList<>();
        wrapper.getRecipients(nativePtr.getAddress(), out);
        return Collections.unmodifiableList(out);

    }

    @Override public List<ChatMessage.ChatAddressPair> getBccs() {
        ArrayList<ChatAddressPair> out = new ArrayList<>();
        wrapper.getBccs(nativePtr.getAddress(), out);
        return Collections.unmodifiableList(out);
    }
    @Override public boolean isToRoom() {
        return wrapper.isToRoom(nativePtr.getAddress());
    }

    @Override public boolean isToAllRooms() {
        return wrapper.isToAllRooms(nativePtr.getAddress());
    }

    @Override public boolean isAnnouncement() {
        return wrapper.isAnnouncement(nativePtr.getAddress());
    }

    @Override public boolean isToAllModerators() {
        return wrapper.isToAllModerators(nativePtr.getAddress());
    }

    @Override public boolean isPrivate() {
        return wrapper.isPrivate(nativePtr.getAddress());
    }

    @Override public Date getTimestamp() {
        // Date(long) reads the value as milliseconds since the Unix epoch, so a native value of
        // 1500 becomes 1.5 seconds past it.
        long timestamp = wrapper.getTimestamp(nativePtr.getAddress());
        return new Date(timestamp);
    }
}
