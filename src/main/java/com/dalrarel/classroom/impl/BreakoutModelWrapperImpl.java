/*
 * Declares every BreakoutModelWrapper method native, so each call crosses JNI with the long and
 * int handles BreakoutFeatureImpl builds. There is no Java body and no state here, so one instance
 * can serve any number of breakout models. Calling one before its native library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.BreakoutFeature;

/**
 * JNI binds these by class and method name, so renaming or moving them breaks the link.
 */
public class BreakoutModelWrapperImpl implements BreakoutModelWrapper {

    @Override public native boolean getCanSelfMove(long instancePtrAsLong);
    @Override public native void setCanSelfMove(long instancePtrAsLong, boolean selfMove);
    /**
     * members holds roster addresses and is empty, never null, when BreakoutFeatureImpl was given
     * a null list.
     */
    @Override public native void createRoom(long instancePtrAsLong, long classroomPtrAsLong, String groupName, boolean transient_, int[] members);
    @Override public native void deleteRooms(long instancePtrAsLong, long classroomPtrAsLong, long[] rooms);
    @Override public native void redistributeToPreviousRooms(long instancePtrAsLong, boolean randomize);
    @Override public native void joinRoom(long instancePtrAsLong, long roomPtrAsLong, int[] members);
    @Override public native void rejoinMainRoom(long instancePtrAsLong);
    @Override public native BreakoutFeature.BreakoutError getNextError(long instancePtrAsLong);
    @Override public native String getLastRoom(long instancePtrAsLong, int participantAddress);
    @Override public native void renameRoom(long instancePtrAsLong, long roomPtrAsLong, String newName);
}
