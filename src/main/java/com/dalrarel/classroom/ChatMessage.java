package com.dalrarel.classroom;

import java.util.Date;
import java.util.List;

/**
 * This gives access to a Message received in the Chat.
 *
 */
public interface ChatMessage {

    /**
     * Address plus the display name captured when the message was sent. It has no setters, so a
     * pair never changes after construction. Equality covers both fields, so the same address
     * under another display name is a different pair.
     */
    class ChatAddressPair {
        private int address;
        private String displayName;

        public ChatAddressPair(int address, String displayName) {
            this.address = address;
            this.displayName = displayName;
        }

        /**
         * @return The address of the sender or receiver (participant
         *         identification). Use Roster.getParticipant to
         *         retrieve the participant.
         */
        public int getAddress() {
            return address;
        }

        /**
         * @return The display name for the participant at the time they sent
         *         the message or were addressed as a receiver.
         */
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int hashCode() {
            // This is the usual 31-multiplier combination, and it stays consistent with equals. A
            // null displayName adds 0. Example: address 5 with a null name gives 31*(31*1+5)+0 =
            // 1116.
            final int prime = 31;
            int result = 1;
            result = prime * result + address;
            result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // This is an exact class match, not instanceof, so a subclass instance never equals a
            // plain pair.
            if (getClass() != obj.getClass())
                return false;
            ChatAddressPair other = (ChatAddressPair) obj;
            if (address != other.address)
                return false;
            // A null-safe name comparison, under which two null names count as equal.
            if (displayName == null) {
                if (other.displayName != null)
                    return false;
            } else if (!displayName.equals(other.displayName))
                return false;
            return true;
        }
    }

    /**
     * @return the message ID.
     */
    public int getMsgID();

    /**
     * @return address identifying author (session participant/user).
     */
    ChatAddressPair getFrom();

    /**
     * @return messages recipients (session participants/users).
     */
    List<ChatAddressPair> getRecipients();

    /**
     * @return messages BCC (session participants/users).
     */
    List<ChatAddressPair> getBccs();

    /**
     * @return messages body.
     */
    String getBody();

    /**
     * @return messages timestamp.
     */
    Date getTimestamp();

    /**
     * @return true if message is private.
     */
    boolean isPrivate();

    /**
     * @return true if message was sent to the room.
     */
    boolean isToRoom();

    /**
     * @return true if message was sent to all rooms.
     */
    boolean isToAllRooms();

    /**
     * @return true if message was sent to all moderators.
     */
    boolean isToAllModerators();

    /**
     * @return true if is "must read" message.
     */
    boolean isAnnouncement();

    /**
     * Frees resources allocated for this message.
     */
    void dispose();
};
