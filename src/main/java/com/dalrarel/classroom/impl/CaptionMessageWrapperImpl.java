package com.dalrarel.classroom.impl;

/**
 * JNI binds these by class and method name, so renaming or moving them breaks the link.
 */
public class CaptionMessageWrapperImpl implements CaptionMessageWrapper {

    @Override public native String getText(long instancePtrAsLong);
    @Override public native int getAddress(long instancePtrAsLong);
    @Override public native int getID(long instancePtrAsLong);
    @Override public native int getType(long instancePtrAsLong);
}
