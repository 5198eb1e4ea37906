/*
 * Mirrors a native AssignedGroups object as a plain bean with getters and setters. The constructor
 * copies the seven fields out of the native object, and convertToNativeObject writes them back.
 * toNativeObject does the same into a new AssignedGroups. A round trip keeps every field, except
 * that a null string is skipped and so leaves the native side's value as it was.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.AssignedGroups;

public class AssignedGroupsBean {
	
	private String groupId;
	private String groupTitle;
	
	//Specifies badge code for indicating content has changed since user last accessed it
	private boolean showNewnessIndicator;
	
	//Specifies the number of posts
	private int postCount;
	
	//Specifies the number of replies
	private int repliesCount;
	
	//Specifies the due date exception type for the assigned group for individual due dates
	private String dueDateExceptionType;
	
	//Association id for this assignment-group pair.
    private String groupAssociationId;
	
	/**
	 * Leaves the strings null, both counts at 0 and the newness flag false until the setters fill
	 * them.
	 */
	public AssignedGroupsBean(){
		
	}
	
	/**
	 * A null argument, or one whose isNull() returns true, yields the same default state as the
	 * no-argument constructor rather than throwing.
	 */
	public AssignedGroupsBean(AssignedGroups nativeObj){
		if(nativeObj != null && !nativeObj.isNull()){
			this.groupId = nativeObj.GetGroupId();
			this.groupTitle = nativeObj.GetGroupTitle();
			this.groupAssociationId = nativeObj.GetGroupAssociationId();
			this.showNewnessIndicator = nativeObj.GetShowNewnessIndicator();
			this.postCount = nativeObj.GetPostCount();
			this.repliesCount = nativeObj.GetRepliesCount();
			this.dueDateExceptionType = nativeObj.GetDueDateExceptionType();
		}
	}

	/**
	 * The caller supplies the target, which must not be null. Null strings are skipped, so the
	 * target keeps its own value for those fields. The flag and both counts are always written, so
	 * a default bean sends false and 0.
	 */
	public void convertToNativeObject(AssignedGroups nativeObj){
		if (getGroupId() != null) nativeObj.SetGroupId(getGroupId());
		if (getGroupTitle() != null) nativeObj.SetGroupTitle(getGroupTitle());
		if (getGroupAssociationId() != null) nativeObj.SetGroupAssociationId(getGroupAssociationId());
		nativeObj.SetShowNewnessIndicator(isShowNewnessIndicator());
		nativeObj.SetPostCount(getPostCount());
		nativeObj.SetRepliesCount(getRepliesCount());
		if (getDueDateExceptionType() != null) nativeObj.SetDueDateExceptionType(getDueDateExceptionType());
	}

	public String getDueDateExceptionType() {
		return dueDateExceptionType;
	}

	public String getGroupAssociationId() {
		return groupAssociationId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public int getPostCount() {
		return postCount;
	}

	public int getRepliesCount() {
		return repliesCount;
	}

	public boolean isShowNewnessIndicator() {
		return showNewnessIndicator;
	}

	public void setDueDateExceptionType(String dueDateExceptionType) {
		this.dueDateExceptionType = dueDateExceptionType;
	}

	public void setGroupAssociationId(String groupAssociationId) {
		this.groupAssociationId = groupAssociationId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	public void setRepliesCount(int repliesCount) {
		this.repliesCount = repliesCount;
	}

	public void setShowNewnessIndicator(boolean showNewnessIndicator) {
		this.showNewnessIndicator = showNewnessIndicator;
	}
	
	/**
	 * Fills a new AssignedGroups through convertToNativeObject, so both export paths follow the
	 * same null-skipping rules.
	 */
	public AssignedGroups toNativeObject(){
		AssignedGroups ret = new AssignedGroups();
		convertToNativeObject(ret);
		return ret;
	}

}
