/*
 * Holds the fields shared by every stream entry (id, event type, generation date, flags,
 * notification id, avatar URL, creator and commenter count) and converts whole entries between
 * native and bean form. newInstance picks the bean subclass that matches the native object's
 * runtime type. newNativeInstance does the reverse by calling that subclass's toNativeObject. Each
 * subclass constructor shown calls the copying constructor first, so the shared fields are filled
 * before its own. StreamSectionBean uses newInstance to build its list of entries.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.student.model.stream.Alert;
import com.melnofen.mobile.student.model.stream.CourseAdded;
import com.melnofen.mobile.student.model.stream.DiscussionReply;
import com.melnofen.mobile.student.model.stream.ItemAdded;
import com.melnofen.mobile.student.model.stream.ItemAddedEvent;
import com.melnofen.mobile.student.model.stream.MessageReply;
import com.melnofen.mobile.student.model.stream.StreamEvent;
import com.melnofen.mobile.student.model.stream.StreamObject;
import com.melnofen.mobile.student.model.stream.StreamOutlineObject;

public class StreamObjectBean {
	private String id;
	/**
	 * An int code copied as is; no range is checked anywhere in this class.
	 */
	private int streamEventType;
	private int totalUsersCommented;
	private boolean isNew;
	private boolean isClickable;
	private ProfileBean creator;
	private boolean isDismissible;
	private String notificationId;
	/**
	 * A long copied unchanged in both directions; no unit conversion happens here.
	 */
	private long generateDate;
	private String avatarUrl;

	public StreamObjectBean(StreamObject streamObject) {
		// A null or null-flagged source leaves every field at its Java default. The creator is
		// wrapped only when it is present and not flagged by isNull().
		if (streamObject != null && !streamObject.isNull()) {
			id = streamObject.GetId();
			streamEventType = streamObject.GetStreamEventType();
			generateDate = streamObject.GetGenerateDate();
			isNew = streamObject.GetIsNew();
			isClickable = streamObject.GetIsClickable();
			isDismissible = streamObject.GetIsDismissible();
			notificationId = streamObject.GetNotificationId();
			avatarUrl = streamObject.GetAvatarUrl();
			if (streamObject.GetCreator() != null && !streamObject.GetCreator().isNull()) {
				creator = new ProfileBean(streamObject.GetCreator());
			}
			totalUsersCommented = streamObject.GetTotalUsersCommented();
		}
	}

	public StreamObjectBean() {

	}

	/**
	 * A base bean is built first, so a null, null-flagged or unmatched native object still yields
	 * a bean. It holds whatever shared fields could be read, which are all defaults for null
	 * input.
	 */
	public static StreamObjectBean newInstance(StreamObject streamObject) {
		StreamObjectBean streamObjectBean = new StreamObjectBean(streamObject);
		if (streamObject != null && !streamObject.isNull()) {
			// The checks are not chained with else, so every one runs and the last matching type
			// wins. For example, a class matching both StreamEvent and ItemAddedEvent would end up
			// as an ItemAddedEventBean. A new subtype needs its own check added here.
			if (streamObject instanceof Alert) {
				streamObjectBean = new AlertBean((Alert) streamObject);
			}
			if (streamObject instanceof CourseAdded) {
				streamObjectBean = new CourseAddedBean((CourseAdded) streamObject);
			}
			if (streamObject instanceof DiscussionReply) {
				streamObjectBean = new DiscussionReplyBean((DiscussionReply) streamObject);
			}
			if (streamObject instanceof ItemAdded) {
				streamObjectBean = new ItemAddedBean((ItemAdded) streamObject);
			}
			if (streamObject instanceof MessageReply) {
				streamObjectBean = new MessageReplyBean((MessageReply) streamObject);
			}
			if (streamObject instanceof StreamEvent) {
				streamObjectBean = new StreamEventBean((StreamEvent) streamObject);
			}
			if (streamObject instanceof StreamOutlineObject) {
				streamObjectBean = new StreamOutlineObjectBean((StreamOutlineObject) streamObject);
			}
			if (streamObject instanceof ItemAddedEvent) {
				streamObjectBean = new ItemAddedEventBean((ItemAddedEvent) streamObject);
			}
		}
		return streamObjectBean;
	}

	/**
	 * Dispatches on the bean's runtime type. A null or plain base bean returns a new StreamObject
	 * that carries none of the bean's fields. For a match, the result is whatever that subclass's
	 * toNativeObject builds, and a later matching check overrides an earlier one.
	 */
	public static StreamObject newNativeInstance(StreamObjectBean streamObjectBean) {
		StreamObject streamObject = new StreamObject();
		if (streamObjectBean instanceof AlertBean) {
			streamObject = ((AlertBean) streamObjectBean).toNativeObject();
		}

		if (streamObjectBean instanceof CourseAddedBean) {
			streamObject = ((CourseAddedBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof DiscussionReplyBean) {
			streamObject = ((DiscussionReplyBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof ItemAddedBean) {
			streamObject = ((ItemAddedBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof MessageReplyBean) {
			streamObject = ((MessageReplyBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof StreamEventBean) {
			streamObject = ((StreamEventBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof StreamOutlineObjectBean) {
			streamObject = ((StreamOutlineObjectBean) streamObjectBean).toNativeObject();
		}
		if (streamObjectBean instanceof ItemAddedEventBean) {
			streamObject = ((ItemAddedEventBean) streamObjectBean).toNativeObject();
		}

		return streamObject;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public com.melnofen.mobile.shared.model.profile.bean.ProfileBean getCreator() {
		return creator;
	}

	public long getGenerateDate() {
		return generateDate;
	}

	public String getId() {
		return id;
	}

	public boolean getIsClickable() {
		return isClickable;
	}

	public boolean getIsDismissible() {
		return isDismissible;
	}

	public boolean getIsNew() {
		return isNew;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public int getStreamEventType() {
		return streamEventType;
	}

	public int getTotalUsersCommented() {
		return totalUsersCommented;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setCreator(com.melnofen.mobile.shared.model.profile.bean.ProfileBean creator) {
		this.creator = creator;
	}

	public void setGenerateDate(long generateDate) {
		this.generateDate = generateDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	public void setIsDismissible(boolean isDismissible) {
		this.isDismissible = isDismissible;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public void setStreamEventType(int streamEventType) {
		this.streamEventType = streamEventType;
	}

	public void setTotalUsersCommented(int totalUsersCommented) {
		this.totalUsersCommented = totalUsersCommented;
	}

}
