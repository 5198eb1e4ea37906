package com.dalrarel.classroom;

import java.util.List;

/**
 * This interface provides access to participants.
 */
public interface Roster {
    /**
     * Reserved address for no participant.
     */
    int NULL_ADDRESS = -32768;

    /**
     * Reserved group ID for no group.
     */
    int NO_GROUP = Room.NO_GROUP;

    /**
     * Reserved group ID for main group.
     */
    int MAIN_GROUP = Room.MAIN_GROUP;

    /**
     * @param name permission overall identifier
     * @param value new permission value
     */
    void hardResetPermission(final String name, final boolean value);
    
    /**
     * Resets the permissions of the given participant.
     */
    void resetPermissions(final Participant me);

    /**
     * Resets the permissions.
     */
    void resetPermissions();

    /**
     * @return The participant representing the local user.
     */
    Participant getMe();

    /**
     * @return The address of the local user.
     */
    int getMyAddress();

    /**
     * @return Whether current id belongs to myself
     */
    boolean isMe(int address);

    /**
     * @param groupID
     *            the groupID of the desired room.
     * @return The room with this group id.
     */
    Room getRoom(int groupID);

    /**
     * @return A list of all the rooms.
     */
    List<Room> getRooms();

    /**
     * @param address
     *            address of the participant.
     */
    Participant getParticipant(int address);

    /**
     * Frees resources allocated for this roster.
     */
    void dispose();
}
