/*
 * Holds a total and an unread count copied from a MessageCounts and written back onto one; the
 * code does not require unread to be at most total.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.MessageCounts;

public class MessageCountsBean {

    private int totalcount;
    private int unreadcount;


	public MessageCountsBean() {
	}

	/**
	 * A null or isNull source leaves both counts at 0.
	 */
	public MessageCountsBean(MessageCounts messageCounts) {
		if(messageCounts!=null&&!messageCounts.isNull()){
			totalcount = messageCounts.GetTotalCount();
			unreadcount = messageCounts.GetUnreadCount();
		}
	}

	/**
	 * Both counts are always written, so a bean built from a null source sets zeros on the target.
	 */
	public void convertToNativeObject(MessageCounts toObject) {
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
	 * Fills a freshly created MessageCounts from this bean.
	 */
	public MessageCounts toNativeObject () {
		MessageCounts nativeObject = new MessageCounts();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
