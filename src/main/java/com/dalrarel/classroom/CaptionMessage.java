package com.dalrarel.classroom;

/**
 * This represents a caption message.
 */
public interface CaptionMessage
{

    /**
     * @return the text of the caption.
     */
    String getText();
    
    /**
     * Roster.NULL_ADDRESS, -32768, is the reserved address for no participant.
     */
    int getAddress();
    
    int getID();
    
    APIConstants.CaptionMessageType getType();

    void dispose();
};
