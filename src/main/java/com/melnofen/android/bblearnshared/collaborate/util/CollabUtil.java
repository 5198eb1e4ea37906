package com.melnofen.android.bblearnshared.collaborate.util;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

import java.util.Collection;

/**
 * Lookups for the current user, the rooms and other participants, built on the classroom Roster
 * and ChatFeature. CollabZsdkApiHelper treats a negative findFirstOtherParticipantInSession result
 * as no participant found. It reads the display name from the Participant returned by
 * getParticipantForJinxAddress and then calls dispose() on it, so that object is not used after
 * disposal. getParticipantForJinxAddress may return null, and callers must check for it.
 */
public interface CollabUtil {
    /**
     * Gets the user's displayName from the provided {@link Roster}.
     *
     * @param roster a non-{@code null} {@link Roster}
     * @return the user's displayName
     */
    String getMyName(Roster roster);

    /**
     * Gets the user's room id from the provided {@link Roster}.
     *
     * @param roster a non-{@code null} {@link Roster}
     * @return the user's room id
     */
    int getMyRoomId(Roster roster);

    /**
     * Gets the number of rooms from the provided {@link Roster}.
     *
     * @param roster a non-{@code null} {@link Roster}
     * @return the number of rooms
     */
    int getRoomsCount(Roster roster);

    /**
     * Gets the user avatar URI related to the user's jinx address.
     *
     * @param myJinxAddr user's jinx address
     * @return user's avatar URI related to provided jinx address
     */
    String getParticipantAvatarUri(int myJinxAddr);

    /**
     * Gets the user avatar URI from the provided {@link Participant} object.
     *
     * @param participant a non-{@code null} {@link Participant} object
     * @return the user's avatar URI
     */
    String getAvatarUriForParticipant(Participant participant);

    /**
     * Gets the set of unread messages in the provided {@link Roster} and {@link ChatFeature}.
     *
     * @param roster      a non-{@code null} {@link Roster}
     * @param chatFeature a non-{@code null} {@link ChatFeature}
     * @return a set of {@link CollabChatMessageModel} objects indicating the unread messages in the provided {@link ChatFeature}.
     */
    Collection<CollabChatMessageModel> getUnreadCollabChatMessages(@NonNull Roster roster, @NonNull ChatFeature chatFeature);


    /**
     * Toggle the User's Hand enabled state.
     *
     * @return true if the hand is raised, false if it's lowered.
     */
    Boolean toggleHandRaised();

    /**
     * Finds <i>a</i> participant in the session other than the user.
     */
    int findFirstOtherParticipantInSession();

    /**
     * Determines the participant for the user's jinx address
     *
     * @param myJinxAddr user's jinx address
     * @return the participant if found, null if not.
     */
    Participant getParticipantForJinxAddress(int myJinxAddr);
}
