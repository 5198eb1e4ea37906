package com.dalrarel.classroom;

/**
 * This feature lets the client raise and lower hands.
 */
public interface HandRaiseFeature {

    /**
     * Raise my hand. Will be visible to others.
     */
    void raiseHand();

    /**
     * Lowers my hand.
     */
    void lowerHand();

    /**
     * Lower the hand of the participant.
     * @return true if successful false otherwise.
     */
    boolean lowerHand(Participant participant);

    /**
     * Lower the hand of all the participants.
     * @return true if successful false otherwise.
     */
    boolean lowerAllHands();

    /**
     * Lower the hands of the participants of the specified room.
     * @param room the room to consider
     * @return true if successful false otherwise.
     */
    boolean lowerAllHands(Room room);

    /**
     * 
     * @return hand raise count indicates the number of participants with raised hands.
     */    
    int getRaisedHandCount();

    /**
     * set the new emoticon status for current user.
     */
    void showEmotion(APIConstants.ParticipantEmoticonStatus status);

    /**
     * Sets the away status of the current user.
     * 
     * @param away
     *            true if user is away now, false otherwise
     */
    void setAwayStatus(boolean away);

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
