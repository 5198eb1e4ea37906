package com.dalrarel.classroom;

import java.util.List;

/**
 * This feature enables access to Chat, exchanging Messages.
 * 
 */
public interface ChatFeature {

    /**
     * @return True when restricted private chat mode is enabled, false otherwise.
     */
    boolean privateChatRestrictedSession();

    /**
     * @return True when supervised chat mode is enabled, false otherwise.
     */
    boolean privateChatSupervisedSession();

    /**
     * This sends a private message to the specified participants.
     */
    void sendMessageToParticipants(String Message, List<Participant> recipients);

    /**
     * This sends a message to the current room.
     */
    void sendMessageToCurrentRoom(String message, boolean mustRead);

    /**
     * This sends a message to all rooms.
     */
    void sendMessageToAllRooms(String message, boolean mustRead);

        /**
     * This sends a message to all moderators.
     */
    void sendMessageToAllModerators(String message, boolean mustRead);

    
    /**
     * This sets or clears typing notification in room chat.
     * 
     * @param active
     *            true for is typing, false for not typing.
     */
    void setTypingActive(boolean active);

    /**
     * Use to check for notifications.
     * 
     * @return the next ChatMessage.
     */
    ChatMessage getNextMessage();

    /**
     * Get all messages in the room cache
     * @return The list of messages in the room cache
     */
    List<ChatMessage>  getAllMessages();


    /**
     * Gets a specific cached message with the specified ID
     * @return The chat message or null if a message with the specified ID does not exist
     */
    ChatMessage getMessageForID(int msgID);

    /**
     * Frees resources allocated for this feature. Each ChatMessage from getNextMessage,
     * getAllMessages or getMessageForID has its own dispose.
     */
    void dispose();
}
