/*
 * Mirrors a CourseMessages object as a plain bean with getters and setters, and copies values in
 * both directions. The constructor reads each scalar from the native object and wraps each nested
 * message in a SharedMessageBean. convertToNativeObject writes the values back onto a supplied
 * CourseMessages, turning each message bean into a SharedMessage through that bean's own
 * toNativeObject.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.CourseMessages;
import com.melnofen.mobile.shared.model.messages.SharedMessage;

import java.util.ArrayList;

public class CourseMessagesBean {
    private String courseid;
	private boolean canreplied;
    private String creatorid;
    private long createddate;
    private boolean broadcastall;
    private long updateddate;


    /**
     * Starts as an empty list, so a bean built by either constructor has a non-null list until
     * setMessage replaces it.
     */
    private ArrayList<SharedMessageBean> message = new ArrayList<SharedMessageBean>();


    public CourseMessagesBean() {
	}

	/**
	 * Copies only when the source is non-null and isNull() returns false; otherwise strings stay
	 * null, flags false and dates 0.
	 */
	public CourseMessagesBean(CourseMessages courseMessages) {
		if(courseMessages!=null&&!courseMessages.isNull()){
			courseid = courseMessages.GetCourseId();
			canreplied = courseMessages.GetCanReplied();
			creatorid = courseMessages.GetCreatorId();
			createddate = courseMessages.GetCreatedDate();
			broadcastall = courseMessages.GetBroadCastAll();
			updateddate = courseMessages.GetUpdatedDate();
			if(courseMessages.GetMessage()!=null&&!courseMessages.GetMessage().isNull()){
				for(SharedMessage tempMessage :courseMessages.getMessage()){
					SharedMessageBean localBean = new SharedMessageBean(tempMessage);
					message.add(localBean);
				}
			}
		}
	}
	/**
	 * Null strings are skipped, so the target keeps its own values for them, while both flags and
	 * both dates are always written.
	 */
	public void convertToNativeObject(CourseMessages toObject) {
		if(getCourseId()!=null){
			toObject.SetCourseId(getCourseId());
		}
		toObject.SetCanReplied(isCanReplied());
		if(getCreatorId()!=null){
			toObject.SetCreatorId(getCreatorId());
		}
		toObject.SetCreatedDate(getCreatedDate());
		toObject.SetBroadCastAll(isBroadCastAll());
		toObject.SetUpdatedDate(getUpdatedDate());
		// Messages are written only for a non-null, non-empty list, and null entries are dropped:
		// [a, null, b] becomes a native list of two.
		if(getMessage()!=null){
			if(getMessage().size()>0){
				ArrayList<SharedMessage> messageArray = new ArrayList<SharedMessage>();
				for(int i=0;i<getMessage().size();i++){
					if(getMessage().get(i)!=null){
						messageArray.add(getMessage().get(i).toNativeObject());
					}
				}
				toObject.setMessage(messageArray);
			}
		}
	}

	public String getCourseId() {
		return courseid;
	}

	public long getCreatedDate() {
		return createddate;
	}

	public String getCreatorId() {
		return creatorid;
	}

	public ArrayList<SharedMessageBean> getMessage() {
		return message;
	}

	public long getUpdatedDate() {
		return updateddate;
	}

	public boolean isBroadCastAll() {
		return broadcastall;
	}

	public boolean isCanReplied() {
		return canreplied;
	}

	public void setBroadCastAll(boolean broadcastall) {
		this.broadcastall = broadcastall;
	}

	public void setCanReplied(boolean canreplied) {
		this.canreplied = canreplied;
	}

	public void setCourseId(String courseid) {
		this.courseid = courseid;
	}

	public void setCreatedDate(long createddate) {
		this.createddate = createddate;
	}


	public void setCreatorId(String creatorid) {
		this.creatorid = creatorid;
	}

	public void setMessage(ArrayList<SharedMessageBean> message) {
		this.message = message;
	}

	public void setUpdatedDate(long updateddate) {
		this.updateddate = updateddate;
	}
	/**
	 * The target is new, so any field skipped by convertToNativeObject keeps the CourseMessages
	 * default.
	 */
	public CourseMessages toNativeObject () {
		CourseMessages nativeObject = new CourseMessages();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
