package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;

import java.util.List;

import unnamed.ParticipantResolver;

/**
 * Each {@link Room} represents a collection of {@link Participant}s who are collaborating.
 */
public class RoomImpl implements Room{
    /**
     * Wraps one native room handle. Every query passes the handle's address to the wrapper, so a
     * non-native RoomWrapper can stand in for tests. The factory and deallocator are used only to
     * turn member addresses into Participant objects.
     */
    public RoomImpl(final NativeSharedPtr nativePtr,
                    final RoomWrapper wrapper,
                    final Classroom.Factory1Arg<Participant, Long> participantFactory,
                    final NativeSharedPtr.Deallocator deallocator) {
        nativePtr_ = nativePtr;
        wrapper_ = wrapper;
        participantFactory_ = participantFactory;
        deallocator_ = deallocator;
    }

    /**
     * Returns true if this Room objects is pointing to a valid native object, false if it can no longer be used.
     * @return boolean
     */
    public boolean isValid() {
        // A null pointer counts as invalid, so this check never throws, even for a room built
        // without a handle.
        return nativePtr_ != null && nativePtr_.isValid();
    }

    /**
     * Cleansup the native object used to implement this. After calling this object can no longer be used.
     */
    public void dispose(){
        // Every other method reads its address from this pointer, so none of them should be called
        // afterwards.
        nativePtr_.dispose();
    }

    /**
     * Gets a string containing the name of the Room if available
     * @return String
     */
    public String getName() {
        return wrapper_.getName(nativePtr_.getAddress());
    }

    /**
     * Gets a unique GroupID for a Room.
     * The nature of this ID depends on the type of Room which it is, and in some cases the ID is unique on the device
     * only.
     * @return int
     */
    public int getGroupID() {
        return wrapper_.getGroupID(nativePtr_.getAddress());
    }

    /**
     * Returns true if the users in the room are permenently in that room, false if they can ask to leave or join this room.
     * @return boolean
     */
    public boolean isTransient() {
        return wrapper_.isTransient(nativePtr_.getAddress());
    }

    /**
     * Returns true if there are no participants in this room, including users who are remote and hidden from view.
     * @return boolean
     */
    public boolean isEmpty() {
        return wrapper_.isEmpty(nativePtr_.getAddress());
    }

    /**
     * Gets the number of Participants in Room, including remote participants who can't be seen.
     * @return int
     */
    public int getSize() {
        return wrapper_.getSize(nativePtr_.getAddress());
    }

    /**
     * Gets the number of visible (local) Participants in Room i.e. Participants you can see on video or hear over
     * audio.
     * @return int
     */
    public int getVisibleSize() {
        return wrapper_.getVisibleSize(nativePtr_.getAddress());
    }

    /**
     * Returns a List containing all the Participants in the Room.
     * @return List of Participant
     */
    public List<Participant> getAllMembers() {
        // The wrapper returns raw participant addresses, not objects, and toParticipants converts
        // them.
        return toParticipants(wrapper_.getAllMembers(nativePtr_.getAddress()));
    }

    /**
     * Returns a List containing the visible Participants in the Room.
     * @return List of Participent
     */
    public List<Participant> getVisibleMembers() {
        return toParticipants(wrapper_.getVisibleMembers(nativePtr_.getAddress()));
    }

    /**
     * Clears and populates the two lists that are passed to it with Participant objects presenting the Room.
     * the first list is all participants, second is visible participants i.e. is a subset of first parameter.
     * @param participants List of Participants
     * @param visibleParticipants List of visible Participant
     */
    public void collectParticipants(List<Participant> participants,
                                    List<Participant> visibleParticipants) {
        // Either list may be null. A non-null list is emptied before the wrapper fills it, so
        // entries from an earlier call never remain. A null list is passed on to the wrapper as it
        // is.
        if (participants != null) {
            participants.clear();
        }
        if (visibleParticipants != null) {
            visibleParticipants.clear();
        }
        wrapper_.collectParticipants(nativePtr_.getAddress(),
                              participantFactory_,
                              participants,
                              visibleParticipants);
    }

    /**
     * Returns the memory address of the native object.
     * Should never need to call this function.
     * @return long
     */
    public long getNativeAddress() {
        return nativePtr_.getAddress();
    }

    /**
     * For diagnostics only returns a String containing the memory address of the Room on this device.
     * On different devices this address will be different.
     * @return String
     */
    public String toString() {
        return wrapper_.toString(nativePtr_.getAddress());
    }

    /**
     * Returns true if the objects contain the same GroupID
     * @param other any object
     * @return boolean
     */
    @Override
    public boolean equals(Object other) {
        // Validity of this room is checked first so getGroupID is never called through an unusable
        // handle.
        if (other == null ||
                !(other instanceof Room) ||
                !isValid()) {
            return false;
        }
        // Only another RoomImpl can compare equal. Any other Room implementation gives false, even
        // with the same GroupID.
        if (other instanceof RoomImpl) {
            if (!((RoomImpl)other).isValid()) {
                return false;
            }

            Room right = (Room)other;
            return right.getGroupID() == getGroupID();
        }
        return false;
    }

    /**
     * standard hashCode override
     * @return int
     */
    @Override
    public int hashCode() {
        // Uses the same GroupID that equals compares, so equal rooms hash alike.
        return getGroupID();
    }

    /**
     * Hands the raw addresses, the Participant factory and the deallocator to ParticipantResolver
     * together.
     */
    private List<Participant> toParticipants(long[] participantAddresses) {
        return ParticipantResolver.resolve(participantAddresses,
                                           participantFactory_,
                                           deallocator_);
    }

    private final NativeSharedPtr nativePtr_;
    private final RoomWrapper wrapper_;
    private final Classroom.Factory1Arg<Participant, Long> participantFactory_;
    private final NativeSharedPtr.Deallocator deallocator_;
}
