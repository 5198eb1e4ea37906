package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.BreakoutFeature;

/**
 * Native breakout calls behind an interface. The first argument is the breakout model's address;
 * participants cross as roster addresses, rooms as native addresses.
 */
public interface BreakoutModelWrapper {

    boolean getCanSelfMove(long instancePtrAsLong);

    void setCanSelfMove(long instancePtrAsLong, boolean selfMove);

    void createRoom(long instancePtrAsLong, long classroomPtrAsLong, String groupName, boolean transient_, int[] members);

    void deleteRooms(long instancePtrAsLong, long classroomPtrAsLong, long[] rooms);

    void redistributeToPreviousRooms(long instancePtrAsLong, boolean randomize);

    void joinRoom(long instancePtrAsLong, long roomPtrAsLong, int[] members);

    void rejoinMainRoom(long instancePtrAsLong);

    BreakoutFeature.BreakoutError getNextError(long instancePtrAsLong);

    String getLastRoom(long instancePtrAsLong, int participantAddress);

    void renameRoom(long instancePtrAsLong, long roomPtrAsLong, String newName);
}
