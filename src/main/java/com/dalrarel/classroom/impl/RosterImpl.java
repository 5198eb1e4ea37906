package com.dalrarel.classroom.impl;

import android.util.Log;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each {@link Roster} object represents a collection of all known {@link Participant}s in a session.
 * It provides information on the collaboration session environment for the current user (ie Participant me).
 * @see Participant
 * @see Room
 */
public class RosterImpl implements Roster {
    /**
     * The wrapper and native pointer are fixed. The two factories can be replaced later through
     * setParticipantFactory and setRoomFactory.
     */
    public RosterImpl(final ClassroomWrapper wrapper,
                      final NativeSharedPtr nativePtr,
                      final Classroom.Factory1Arg<Participant, Long> participantFactory,
                      final Classroom.Factory1Arg<Room, Long> roomFactory) {
        wrapper_ = wrapper;
        nativePtr_ = nativePtr;
        participantFactory_ = participantFactory;
        roomFactory_ = roomFactory;
    }

    /**
     * Cleansup the native object used to implement this. After calling this object can no longer be used.
     */
    public void dispose() {
        nativePtr_.dispose();
    }

    /**
     * Returns true if the participant is the local user.
     * @param partAddr the address of the participant to test
     * @return boolean
     */
    public boolean isMe(int partAddr) {
        // Participant addresses here are int values, unlike the long native handles used
        // elsewhere.
        return wrapper_.isMe(nativePtr_.getAddress(), partAddr);
    }

    /**
     * Returns a Participant object describing the local user.
     * @return Participant
     */
    public Participant getMe() {
        // Returns null when no participant is found for the local address.
        return getParticipant(getMyAddress());
    }

    /**
     * The address of the local Participant
     * @return int
     */
    public int getMyAddress() {
        return wrapper_.getMyAddress(nativePtr_.getAddress());
    }

    /**
     * Returns a Participant object matching the passed address.
     * @param address int the address of Participant in question
     * @return Participant representing the identified User
     */
    public Participant getParticipant(int address) {
        // A zero handle means there is no such participant. Null is returned and the factory is
        // never called with zero.
        final long nativeParticipant = wrapper_.getParticipant(nativePtr_.getAddress(), address);
        return nativeParticipant == 0 ? null : participantFactory_.get(nativeParticipant);
    }
    
    /**
     * Returns a Room object matching the provided address.
     * Room may be null if not actually in a room.
     * @param address int the unique address of requested Room
     * @return Room representing the requested room
     */
    public Room getRoom(int address) {
        final long nativeRoom = wrapper_.getRoom(nativePtr_.getAddress(), address);
        return nativeRoom == 0 ? null : roomFactory_.get(nativeRoom);
    }
    
    /**
     * Returns a List containing Room objects describing all the identified rooms in the current session
     * @return List of Room objects
     * @see Room
     */
    public List<Room> getRooms() {
        // Declared outside the try so the finally block can release any addresses that were not
        // handed to the factory.
        long[] roomList = null;
        try {
            roomList = wrapper_.getRoomList(nativePtr_.getAddress());
            // A null array means there are no rooms. The finally block then has nothing to
            // release.
            if (roomList == null) {
              return Collections.emptyList();
            }
            List<Room> rooms = new ArrayList<Room>(roomList.length);
            for (int i = 0; i < roomList.length; ++i) {
                final long address = roomList[i];
                // Zero entries are logged and skipped. They stay zero, so they are never passed to
                // deallocateRoom.
                if (address == 0) {
                    Log.e(getClass().getSimpleName(), "Invalid room addr from getRoomList");
                    continue;
                }
                final Room room = roomFactory_.get(address);
                // Zeroing the slot marks the address as owned by the new Room, so the finally
                // block skips it. If the factory throws on the third of five entries, the first
                // two are already zeroed and the last three are deallocated.
                roomList[i] = 0;
                rooms.add(room);
            }
            // Callers get a read-only list.
            return Collections.unmodifiableList(rooms);
        } finally {
            if (roomList != null) {
                for (int i = 0; i < roomList.length; ++i) {
                    // Each release is guarded on its own so one failure does not stop the rest.
                    // Errors are logged and not rethrown.
                    try {
                        if (roomList[i] != 0) {
                            wrapper_.deallocateRoom(roomList[i]);
                        }
                    } catch (Throwable t) {
                        Log.e(getClass().getSimpleName(), "cleaning up", t);
                    }
                }
            }
        }
    }

    public void resetPermissions() {
        wrapper_.resetPermissions(nativePtr_.getAddress());
    }

    /**
     * participant must not be null, because its address is read before the call.
     */
    public void resetPermissions(final Participant participant) {
        wrapper_.resetParticipantPermissions(nativePtr_.getAddress(),
                                             participant.getAddress());
    }

    /**
     * permissionName selects the permission. The boolean is passed as the new setting for all
     * participants.
     */
    public void hardResetPermission (final String permissionName,
                                     final boolean newSettingForAllParticipants) {
        wrapper_.hardResetPermission(nativePtr_.getAddress(),
                                     permissionName,
                                     newSettingForAllParticipants);
    }

    /**
     * allows an alternative factory function to be specified for users
     * @param factory
     */
    public void setParticipantFactory (Classroom.Factory1Arg<Participant,Long> factory) { participantFactory_ = factory; }

    /**
     * allows an alternative factory function to be specified for rooms
     * @param factory
     */
    public void setRoomFactory (Classroom.Factory1Arg<Room,Long> factory) { roomFactory_ = factory; }

    private final ClassroomWrapper wrapper_;
    private final NativeSharedPtr nativePtr_;
    /**
     * Not final because the setters replace them. Objects created before a swap are not affected.
     */
    private Classroom.Factory1Arg<Participant, Long> participantFactory_;
    private Classroom.Factory1Arg<Room,Long> roomFactory_;
}
