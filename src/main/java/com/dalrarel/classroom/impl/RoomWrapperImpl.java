/*
 * Binds RoomWrapper to native code. Every method is declared native, so its body comes from a
 * loaded native library. The class keeps no state of its own, so one instance can serve any room
 * address.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;

import java.util.List;

public class RoomWrapperImpl implements RoomWrapper {
    public RoomWrapperImpl() {}
    public native String getName(long nativePtr);
    public native int getGroupID(long nativePtr);
    public native boolean isTransient(long nativePtr);
    public native boolean isEmpty(long nativePtr);
    public native int getSize(long nativePtr);
    public native int getVisibleSize(long nativePtr);
    public native long[] getAllMembers(long nativePtr);
    public native long[] getVisibleMembers(long nativePtr);
    /**
     * Fills the passed lists in native code, using the factory to build each Participant. RoomImpl
     * clears the lists first and may pass null for either one.
     */
    public native void collectParticipants(long nativePtr,
                                           Classroom.Factory1Arg<Participant, Long> participantFactory,
                                           List<Participant> participants,
                                           List<Participant> visibleParticipants);
    public native String toString(long nativePtr);
}
