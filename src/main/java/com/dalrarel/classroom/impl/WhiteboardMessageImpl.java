/*
 * Immutable message read from the native model and replayed into the page by
 * WhiteboardFeatureImpl.processMessages. The constructor takes raw ints and converts them once
 * through the enums' int-taking valueOf, so the getters return enum values without further
 * lookups.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants.WhiteboardUpdateCommand;
import com.dalrarel.classroom.APIConstants.WhiteboardUpdateType;
import com.dalrarel.classroom.WhiteboardMessage;

public class WhiteboardMessageImpl implements WhiteboardMessage {
	/**
	 * Package-private, unlike the other fields, but written only in the constructor.
	 */
	final WhiteboardUpdateCommand updateCommand;
	private final WhiteboardUpdateType updateType;
	private final String payload;
	private final String objectID;
	
	public WhiteboardMessageImpl(int updateCommand, int updateType, String payload, String objectID) {
		this.updateCommand = WhiteboardUpdateCommand.valueOf(updateCommand);
		this.updateType = WhiteboardUpdateType.valueOf(updateType);
		this.payload = payload;
		this.objectID = objectID;
	}
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardMessage#getUpdateCommand()
	 */
	@Override
	public WhiteboardUpdateCommand getUpdateCommand() {
		return updateCommand;
	}
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardMessage#getUpdateType()
	 */
	@Override
	public WhiteboardUpdateType getUpdateType() {
		return updateType;
	}
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardMessage#getPayload()
	 */
	@Override
	public String getPayload() {
		return payload;
	}
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardMessage#getObjectID()
	 */
	@Override
	public String getObjectID() {
		return objectID;
	}
}
