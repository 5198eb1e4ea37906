/*
 * Operations on a native whiteboard model, each taking the model's native address as its first
 * argument. WhiteboardFeatureImpl passes NativeSharedPtr.getAddress() there.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.WhiteboardNotification;

import java.util.ArrayList;

public interface WhiteboardModelWrapper {

	public abstract ArrayList<WhiteboardMessageImpl> getAllMessages(long whiteboardPtr);

	public abstract boolean hasPermission(long whiteboardPtr);

	public abstract void setPermission(long whiteboardPtr, long participantPtr, boolean permission);

	public abstract void setActive(long whiteboardPtr, boolean active);

	public abstract void reset(long whiteboardPtr);

	public abstract void clear(long whiteboardPtr);

	public abstract void shareContent(long whiteboardPtr, String contentId, int contentWidth);

	/**
	 * getAddress is the native whiteboard address, as in the other methods; updateType is the
	 * enum's int value.
	 */
	public abstract void draw(long getAddress, int updateType,
			String payload, String objectID);

	public abstract void pointer(long getAddress, int updateType, String payload);
	
	public abstract WhiteboardNotification getNextNotification(long nativePtr);
}
