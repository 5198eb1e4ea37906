/*
 * Holds a total and an unread count copied from a MessageStatusCounts and written back onto one,
 * in the same way as MessageCountsBean but for the MessageStatusCounts type.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.MessageStatusCounts;

public class MessageStatusCountsBean {

    private int totalcount;
    private int unreadcount;


	public MessageStatusCountsBean() {
	}

	/**
	 * A null or isNull source leaves both counts at 0.
	 */
	public MessageStatusCountsBean(MessageStatusCounts messageStatusCounts) {
		if(messageStatusCounts!=null&&!messageStatusCounts.isNull()){
			totalcount = messageStatusCounts.GetTotalCount();
			unreadcount = messageStatusCounts.GetUnreadCount();
		}
	}

	/**
	 * Both values are always written, whatever their value, including zero.
	 */
	public void convertToNativeObject(MessageStatusCounts toObject) {
		toObject.SetTotalCount(getTotalCount());
		toObject.SetUnreadCount(getUnreadCount());
	}
	public int getTotalCount() {
		return totalcount;
	}

	public int getUnreadCount() {
		return unreadcount;
	}

	public void setTotalCount(int totalcount) {
		this.totalcount = totalcount;
	}

	public void setUnreadCount(int unreadcount) {
		this.unreadcount = unreadcount;
	}
	/**
	 * Returns a new MessageStatusCounts filled from this bean.
	 */
	public MessageStatusCounts toNativeObject () {
		MessageStatusCounts nativeObject = new MessageStatusCounts();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
