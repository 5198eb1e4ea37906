/*
 * Wraps the single deletable permission of a discussion thread, copying it from the native
 * DiscussionThreadPermission in the constructor and back out in toNativeObject.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionThreadPermission;

public class DiscussionThreadPermissionBean {
	private boolean deletable;
	
	public DiscussionThreadPermissionBean() {
		super();
	}
	
	/**
	 * A null or null-marked source leaves deletable false.
	 */
	public DiscussionThreadPermissionBean(DiscussionThreadPermission discussionThreadPermission) {
		super();
		if (null == discussionThreadPermission || discussionThreadPermission.isNull()) {
			return;
		}
		
		this.deletable = discussionThreadPermission.GetDeletable();
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public boolean isDeletable() {
		return deletable;
	}
	
	/**
	 * Sets deletable on every call, even when it is false.
	 */
	public DiscussionThreadPermission toNativeObject() {
		DiscussionThreadPermission discussionThreadPermission = new DiscussionThreadPermission();
		discussionThreadPermission.SetDeletable(this.isDeletable());
		
		return discussionThreadPermission;
	}
	
}
