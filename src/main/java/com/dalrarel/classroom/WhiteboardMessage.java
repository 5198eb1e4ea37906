package com.dalrarel.classroom;

/**
 * This represents an update of the whiteboard.
 *
 */
public interface WhiteboardMessage {

    /**
     * @return the uid of the object.
     */
    String getObjectID();

    /**
     * @return the payload of the update.
     */
    String getPayload();
    
    /**
     * The update type and getUpdateCommand come from two separate enums. getPayload is a raw
     * String.
     */
    APIConstants.WhiteboardUpdateType getUpdateType();
    
    APIConstants.WhiteboardUpdateCommand getUpdateCommand();
};
