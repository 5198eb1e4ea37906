package com.dalrarel.classroom;

import java.util.List;

public interface Room {
    /**
     * Reserved group ID for main group.
     */
    int MAIN_GROUP = 0;

    /**
     * Reserved group ID for no group.
     */
    int NO_GROUP = -32768;

    long getNativeAddress();

    int getGroupID();

    String getName();

    boolean isEmpty();

    boolean isTransient();

    int getSize();

    int getVisibleSize();

    List<Participant> getVisibleMembers();

    List<Participant> getAllMembers();

    /**
     * Fills the two lists the caller supplies, sorting members into visible and hidden. Both lists
     * must be non-null and mutable.
     */
    void collectParticipants(List<Participant> visibleParticipants, List<Participant> hiddenParticipants);

    /**
     * Frees resources allocated for this rooms.
     */
    void dispose();
}
