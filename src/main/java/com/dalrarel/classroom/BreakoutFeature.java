package com.dalrarel.classroom;

import java.util.List;

public interface BreakoutFeature {

    /**
     * Plain holder with public, mutable fields. The constructor checks neither value, so
     * errorString may be null and errorNumber may be any int.
     */
    class BreakoutError{
        public int errorNumber;
        public String errorString;

        /**
         * BreakoutError exists to provide to the client context as to the nature
         * of errors that may occur when attempting to create, join, delete or otherwise
         * manipulate Rooms.
         * @param errorNumber A number identifying the specific class of error that occurred.
         * @param errorString A description of the error.
         */
        public BreakoutError(int errorNumber, String errorString){
            this.errorNumber = errorNumber;
            this.errorString = errorString;
        }
    }

    /**
     * Reads the flag that setCanSelfMove writes.
     */
    boolean getCanSelfMove();

    /**
     * @param selfMove
     *            If true, client has the option to move between breakout
     *            groups.
     */
    void setCanSelfMove(boolean selfMove);

    /**
     * @param groupName
     *            name of the breakout group to create.
     * @param members
     *            participants to be moved to the breakout group.
     */
    void createRoom(String groupName, boolean transient_, List<Participant> members);

    /**
     * Deletes the given breakout rooms.
     */
    void deleteRooms(List<Room> rooms);

    /**
     * To redistribute users.
     * @param randomize
     *            to redistribute participants randomly.
     */
    void redistributeToPreviousRooms(boolean randomize);

    /**
     * 
     * @param group
     *            the breakout group to join.
     * @param members
     *            participants to be moved to the breakout group.
     */
    void joinRoom(Room group, List<Participant> members);

    /**
     * Takes no participant list, unlike joinRoom, which moves the members it is given.
     */
    void rejoinMainRoom();

    /**
     * Inspect the next error reported by the client.
     */
    BreakoutError getNextError();

    /**
     *
     * @param participant for which to return the last room joined.
     * @return The last breakout room joined.
     */
    String getLastRoom(Participant participant);

    void renameRoom(Room room, String newName);

    /**
     * Frees resources allocated for this feature, as dispose does on the other feature interfaces.
     */
    void dispose();
}
