/*
 * Lists the native calls behind a room. Every method takes the room's native address as its first
 * argument, and the room object reads that address from its shared pointer on each call.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;

import java.util.List;

public interface RoomWrapper {
    String getName(long nativePtr);
    int getGroupID(long nativePtr);
    boolean isTransient(long nativePtr);
    boolean isEmpty(long nativePtr);
    int getSize(long nativePtr);
    int getVisibleSize(long nativePtr);
    /**
     * These return raw native participant addresses, not objects. The room turns each address into
     * a Participant through ParticipantResolver, using its factory and deallocator.
     */
    long[] getAllMembers(long nativePtr);
    long[] getVisibleMembers(long nativePtr);
    /** This is passed a list of participants and visible participants to update
     */
    void collectParticipants(long nativePtr,
                             Classroom.Factory1Arg<Participant, Long> participantFactory,
                             List<Participant> participants,
                             List<Participant> visibleParticipants);
    String toString(long nativePtr);
}
