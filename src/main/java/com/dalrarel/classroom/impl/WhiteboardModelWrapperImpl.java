/*
 * Implements WhiteboardModelWrapper entirely with native methods, so each call goes straight into
 * native code with the address it is given, and the class holds no state. As with any Java native
 * method, a call fails with UnsatisfiedLinkError unless the matching native code is loaded in the
 * process. getAllMessages and getNextNotification return Java objects supplied by that native
 * code.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.WhiteboardNotification;

import java.util.ArrayList;

public class WhiteboardModelWrapperImpl implements WhiteboardModelWrapper {

	/**
	 * Holds nothing, and constructing it does not touch native code.
	 */
	public WhiteboardModelWrapperImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#getAllMessages(long)
	 */
	@Override
	public native ArrayList<WhiteboardMessageImpl> getAllMessages(long whiteboardPtr);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#hasPermission(long)
	 */
	@Override
	public native boolean hasPermission(long whiteboardPtr);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#setPermission(long, long, boolean)
	 */
	@Override
	public native void setPermission(long whiteboardPtr, long participantPtr, boolean permission);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#setActive(long, boolean)
	 */
	@Override
	public native void setActive(long whiteboardPtr, boolean active);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#reset(long)
	 */
	@Override
	public native void reset(long whiteboardPtr);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#clear(long)
	 */
	@Override
	public native void clear(long whiteboardPtr);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#shareContent(long, java.lang.String, int)
	 */
	@Override
	public native void shareContent(long whiteboardPtr, String contentId, int contentWidth);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#draw(long, int, java.lang.String, java.lang.String)
	 */
	@Override
	public native void draw(long getAddress, int updateType, String payload, String objectID);
	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.impl.WhiteboardModelWrapper#pointer(long, int, java.lang.String)
	 */
	@Override
	public native void pointer(long getAddress, int updateType, String payload);

    /**
     * WhiteboardFeatureImpl.getNextNotification returns this result unchanged, so whatever native
     * code gives back, null included, reaches its callers.
     */
    @Override
    public native WhiteboardNotification getNextNotification(long nativePtr);
}
