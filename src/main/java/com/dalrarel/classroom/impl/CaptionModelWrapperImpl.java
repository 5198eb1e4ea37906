/*
 * Declares each CaptionModelWrapper method native, so every caption call goes straight to the
 * native caption model, whose address comes first in each call.
 */
package com.dalrarel.classroom.impl;

public class CaptionModelWrapperImpl implements CaptionModelWrapper {

    /**
     * JNI finds each of these by the class's and method's names, so renaming one or moving the
     * class breaks the link.
     */
    @Override public native boolean requestViewing(long instancePtrAsLong, int participantAddress);
    @Override public native boolean requestStop(long instancePtrAsLong);
    @Override public native boolean requestProviding(long instancePtrAsLong, String password);
    @Override public native int getCurrentCaptionSource(long instancePtrAsLong);
    @Override public native int getPreferredCaptionSource(long instancePtrAsLong);
    @Override public native void setPreferredCaptionSource(long instancePtrAsLong, int participantAddress);
    @Override public native void setActive(long instancePtrAsLong, boolean active);
    @Override public native int[] getCaptionSources(long instancePtrAsLong, long roomPtrAsLong);
    @Override public native void sendCaption(long instancePtrAsLong, String data);
    @Override public native boolean hasMessage(long instancePtrAsLong);
    /**
     * The returned long is a native address, as the arguments are.
     */
    @Override public native long getNextMessage(long instancePtrAsLong);
    @Override public native void setLabel(long instancePtrAsLong, String newPrefix);
    @Override public native int getMode(long instancePtrAsLong);
}
