/*
 * Reads each field of one native caption message through CaptionMessageWrapper, passing the
 * message's pointer on every call, so nothing is cached on the Java side. getAddress returns the
 * int the wrapper reports, not the long pointer address used to call it. getType turns the native
 * int into a CaptionMessageType, and dispose releases the message pointer.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.CaptionMessage;

/**
 * Thin facade over a native caption message, like ChatMessageImpl.
 */
public class CaptionMessageImpl implements CaptionMessage {

    private final NativeSharedPtr nativePtr;
    private final CaptionMessageWrapper wrapper;

    public CaptionMessageImpl(NativeSharedPtr nativePtr, CaptionMessageWrapper wrapper) {
        this.nativePtr = nativePtr;
        this.wrapper = wrapper;
    }

    @Override public String getText() {
        return wrapper.getText(nativePtr.getAddress());
    }

    @Override public int getAddress() {
        return wrapper.getAddress(nativePtr.getAddress());
    }

    @Override public int getID() {
        return wrapper.getID(nativePtr.getAddress());
    }

    @Override public APIConstants.CaptionMessageType getType() {
        return APIConstants.CaptionMessageType.valueOf(wrapper.getType(nativePtr.getAddress()));
    }

    @Override public void dispose() {
        nativePtr.dispose();
    }
}
