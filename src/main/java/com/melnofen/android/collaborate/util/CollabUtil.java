package com.melnofen.android.collaborate.util;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

import java.util.Collection;

/**
 * Lookups for the current session's own user, participants, rooms and chat messages.
 */
public interface CollabUtil
{

    /**
     * Returns the Avatar Uri for the participant.
     *
     * @param to Participant that the avataruri is desired for
     * @return The avatar uri being used for the participant
     */
    String getAvatarUriForParticipant(Participant to);

    String getMyName(Roster roster);

    /**
     * Returns a boxed Boolean, so callers should allow for null before unboxing.
     */
    Boolean toggleHandRaised();

    /**
     * Takes the roster to read from as a parameter, like the other roster-based lookups here.
     */
    int getMyRoomId(Roster roster);

    int getRoomsCount(Roster roster);

    /**
     * Method called to find the participant id of the first user in the room
     * that is not the current user.
     *
     * @return The participant id of the first non self user found in the
     *  collection
     */
    int findFirstOtherParticipantInSession();

    /**
     * Returns the Avatar Uri for the participant currently being used.
     *
     * @param participantId participant ID to get the URI for
     * @return The avatar uri used for the participant
     */
    String getParticipantAvatarUri(int participantId);

    /**
     * Return Participant object for given Jinx Address
     *
     * @param jinxAddress Jinx Address to look up object for
     * @return Participant object
     */
    Participant getParticipantForJinxAddress(int jinxAddress);

    /**
     * Return a collection of messages from the current room and group chat that have yet
     * to be marked as read.
     *
     * @param roster roster of the session
     * @param chat chat feature to read the messages from
     * @return the unread messages
     */
    public Collection<CollabChatMessageModel> getUnreadCollabChatMessages(@NonNull Roster roster,
            @NonNull ChatFeature chat);
}
