/*
 * Mirrors a Messages object made of a course, a message count pair and a show-create flag. The
 * constructor wraps the course in a CourseBean and the counts in a MessageCountsBean when each is
 * present. convertToNativeObject rebuilds each nested object through its bean's toNativeObject,
 * and toNativeObject applies this to a new Messages.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.Messages;

public class MessagesBean {

    public MessagesBean() {
	}
    private CourseBean course;
    private MessageCountsBean messagestatuscounts;
    private boolean showcreatemessage;


	/**
	 * Nothing is copied from a null or isNull source, so course and counts stay null and the flag
	 * false.
	 */
	public MessagesBean(Messages messages) {
		if(messages!=null&&!messages.isNull()){
			if(messages.GetCourse()!=null&&!messages.GetCourse().isNull()){
				course = new CourseBean(messages.GetCourse());
			}
			if(messages.GetMessageStatusCounts()!=null&&!messages.GetMessageStatusCounts().isNull()){
				messagestatuscounts = new MessageCountsBean(messages.GetMessageStatusCounts());
			}
			// The flag is read whether or not course or counts were present.
			showcreatemessage = messages.GetShowCreateMessage();
		}
	}

	/**
	 * Course and counts are set on the target only when non-null; the flag is always written.
	 */
	public void convertToNativeObject(Messages toObject) {
		if(getCourse()!=null){
			toObject.SetCourse(getCourse().toNativeObject());
		}
		if(getMessageStatusCounts()!=null){
			toObject.SetMessageStatusCounts(getMessageStatusCounts().toNativeObject());
		}
		toObject.SetShowCreateMessage(showCreateMessage());
	}
	public CourseBean getCourse() {
		return course;
	}

	public MessageCountsBean getMessageStatusCounts() {
		return messagestatuscounts;
	}

	public void setCourse( CourseBean course) {
		this.course = course;
	}

	public void setMessageStatusCounts( MessageCountsBean messagestatuscounts) {
		this.messagestatuscounts = messagestatuscounts;
	}

	public void setShowCreateMessage(boolean showcreatemessage) {
		this.showcreatemessage = showcreatemessage;
	}

	public boolean showCreateMessage() {
		return showcreatemessage;
	}
	/**
	 * Returns a new Messages built by convertToNativeObject.
	 */
	public Messages toNativeObject () {
		Messages nativeObject = new Messages();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
