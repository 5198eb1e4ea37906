/*
 * Binds ParticipantWrapper to native methods, each taking the participant's native address as its
 * first argument; the matching native library must be loaded before any call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

/**
 * The native interface which the production source must implement.
 */
public class ParticipantWrapperImpl implements ParticipantWrapper {

    @Override
    public native int getAddress(long nativePtr);

    @Override
    public native boolean isVisible(long nativePtr);

    @Override
    public native boolean isMe(long nativePtr);

    @Override
    public native boolean isModerator(long nativePtr);

    @Override
    public native boolean isModeratorOfRecord(long nativePtr);

    @Override
    public native boolean isPresenter(long nativePtr);

    @Override
    public native int getRoomID(long nativePtr);

    /**
     * Returns a native room address; ParticipantImpl treats zero as no room.
     */
    @Override
    public native long getRoom(long nativePtr);

    @Override
    public native String getName(long nativePtr);

    @Override
    public native String getDisplayName(long nativePtr);

    @Override
    public native int getAnnotationInt(long nativePtr, String annotationName);

    @Override
    public native boolean getAnnotationBoolean(long nativePtr, String annotationName);

    @Override
    public native String getAnnotationString(long nativePtr, String annotationName);

    @Override
    public native byte[] getAnnotationImage(long nativePtr, String annotationName);

    /**
     * Returns a native permission address, zero meaning none; a non-zero value must later be
     * passed to deallocatePermission.
     */
    @Override
    public native long getPermissionForName(long nativePtr, String feature);

    @Override
    public native void deallocatePermission(long nativePtr);

    /**
     * @return a native description of the participant.
     */
    @Override
    public native String toString(long nativePtr);

}
