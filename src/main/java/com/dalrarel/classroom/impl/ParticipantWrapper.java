package com.dalrarel.classroom.impl;

/**
 * The interface which must be implemented by a native extension.
 */
public interface ParticipantWrapper {

    /**
     * ParticipantImpl bases equals and hashCode on this value.
     */
    int getAddress(long nativePtr);

    boolean isVisible(long nativePtr);

    boolean isMe(long nativePtr);

    boolean isModerator(long nativePtr);

    boolean isModeratorOfRecord(long nativePtr);

    boolean isPresenter(long nativePtr);

    int getRoomID(long nativePtr);

    /**
     * A return of 0 is read by ParticipantImpl as no room.
     */
    long getRoom(long nativePtr);

    String getName(long nativePtr);

    String getDisplayName(long nativePtr);

    int getAnnotationInt(long nativePtr, String annotationName);

    boolean getAnnotationBoolean(long nativePtr, String annotationName);

    String getAnnotationString(long nativePtr, String annotationName);

    /**
     * ParticipantImpl treats null or an empty array as no image.
     */
    byte[] getAnnotationImage(long nativePtr, String annotationName);

    /**
     * A return of 0 means none. A non-zero value is later passed to deallocatePermission exactly
     * once.
     */
    long getPermissionForName(long nativePtr, String name);

    /**
     * Callback to deallocate the permission.
     *
     * @param nativePtr the value returned by getPermissionForName
     */
    void deallocatePermission(long nativePtr);

    /**
     * @return a native description of the participant.
     */
    String toString(long nativePtr);

}
