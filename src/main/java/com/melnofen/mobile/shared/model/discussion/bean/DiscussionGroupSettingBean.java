/*
 * Holds ten boolean forum settings for a discussion group as a bean that converts to and from the
 * native DiscussionGroupSetting. The constructor reads all ten flags from the native object.
 * convertToNativeObject writes all ten into an existing object, and toNativeObject does the same
 * into a new one. Because every field is a boolean, nothing is skipped as null: a flag never set
 * on the bean exports as false.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionGroupSetting;

public class DiscussionGroupSettingBean {
	//Indicates whether to allow the user to post anonymous messages.
	private boolean allowAnonymousPosts;
	//Indicates whether the allow to delete all posts.
	private boolean allowDeleteAllPosts;
	//Indicates whether the allow to delete all posts without replies.
	private boolean allowDeleteAllPostsWithoutReplies;
	//Indicates whether the allows to edit posts.
	private boolean allowEditPosts;
	//Indicates whether the allows to create new thread.
	private boolean allowCreateNewThread;
	//Indicates whether this forum support file attachments.
	private boolean allowFileAttachments;
	//Indicates whether the user must create a thread to be able to view other threads.
	private boolean threadCreatedRequiredToViewOtherThreads;
	//Indicates whether to soft delete posts or remove them from the database entirely.
	private boolean supportSoftDeletePosts;
	//Indicates whether the replies have subjects enabled.
	private boolean replyHaveSubject;

	/**
	 * Read from GetIsForumAvailable and written by SetIsForumAvailable. Its accessors are
	 * isForumAvailable and setIsForumAvailable.
	 */
	private boolean isForumAvailable;

	/**
	 * Every flag starts false, so exporting a bean built this way sends all ten settings as false.
	 */
	public DiscussionGroupSettingBean(){

	}
	/**
	 * A null native object, or one whose isNull() is true, leaves every flag false, the same state
	 * as the no-argument constructor.
	 */
	public DiscussionGroupSettingBean(DiscussionGroupSetting nativeObj){
		if(nativeObj != null && !nativeObj.isNull()){
			this.allowAnonymousPosts = nativeObj.GetAllowAnonymousPosts();
			this.allowDeleteAllPosts = nativeObj.GetAllowDeleteAllPosts();
			this.allowDeleteAllPostsWithoutReplies = nativeObj.GetAllowDeleteAllPostsWithoutReplies();
			this.allowEditPosts = nativeObj.GetAllowEditPosts();
			this.allowCreateNewThread = nativeObj.GetAllowCreateNewThread();
			this.allowFileAttachments = nativeObj.GetAllowFileAttachments();
			this.threadCreatedRequiredToViewOtherThreads = nativeObj.GetThreadCreatedRequiredToViewOtherThreads();
			this.supportSoftDeletePosts=nativeObj.GetSupportSoftDeletePosts();
			this.replyHaveSubject = nativeObj.GetReplyHaveSubject();
			this.isForumAvailable = nativeObj.GetIsForumAvailable();

		}		
	}

	/**
	 * The target must not be null. All ten setters run unconditionally, so every flag in the
	 * target is overwritten, including flags the bean never set, which go out as false.
	 */
	public void convertToNativeObject(DiscussionGroupSetting nativeObj)
	{
		nativeObj.SetAllowAnonymousPosts(isAllowAnonymousPosts());
		nativeObj.SetAllowDeleteAllPosts(isAllowDeleteAllPosts());
		nativeObj.SetAllowDeleteAllPostsWithoutReplies(isAllowDeleteAllPostsWithoutReplies());
		nativeObj.SetAllowEditPosts(isAllowEditPosts());
		nativeObj.SetAllowCreateNewThread(isAllowCreateNewThread());
		nativeObj.SetAllowFileAttachments(isAllowFileAttachments());
		nativeObj.SetThreadCreatedRequiredToViewOtherThreads(isThreadCreatedRequiredToViewOtherThreads());
		nativeObj.SetSupportSoftDeletePosts(isSupportSoftDeletePosts());
		nativeObj.SetReplyHaveSubject(isReplyHaveSubject());
		nativeObj.SetIsForumAvailable(isForumAvailable());
	}

	public boolean isAllowAnonymousPosts() {
		return allowAnonymousPosts;
	}

	public boolean isAllowCreateNewThread() {
		return allowCreateNewThread;
	}

	public boolean isAllowDeleteAllPosts() {
		return allowDeleteAllPosts;
	}

	public boolean isAllowDeleteAllPostsWithoutReplies() {
		return allowDeleteAllPostsWithoutReplies;
	}

	public boolean isAllowEditPosts() {
		return allowEditPosts;
	}

	public boolean isAllowFileAttachments() {
		return allowFileAttachments;
	}

	public boolean isForumAvailable() {
		return isForumAvailable;
	}

	public boolean isReplyHaveSubject() {
		return replyHaveSubject;
	}

	public boolean isSupportSoftDeletePosts() {
		return supportSoftDeletePosts;
	}

	public boolean isThreadCreatedRequiredToViewOtherThreads() {
		return threadCreatedRequiredToViewOtherThreads;
	}

	public void setAllowAnonymousPosts(boolean allowAnonymousPosts) {
		this.allowAnonymousPosts = allowAnonymousPosts;
	}

	public void setAllowCreateNewThread(boolean allowCreateNewThread) {
		this.allowCreateNewThread = allowCreateNewThread;
	}

	public void setAllowDeleteAllPosts(boolean allowDeleteAllPosts) {
		this.allowDeleteAllPosts = allowDeleteAllPosts;
	}

	public void setAllowDeleteAllPostsWithoutReplies(
			boolean allowDeleteAllPostsWithoutReplies) {
		this.allowDeleteAllPostsWithoutReplies = allowDeleteAllPostsWithoutReplies;
	}

	public void setAllowEditPosts(boolean allowEditPosts) {
		this.allowEditPosts = allowEditPosts;
	}

	public void setAllowFileAttachments(boolean allowFileAttachments) {
		this.allowFileAttachments = allowFileAttachments;
	}

	public void setIsForumAvailable(boolean isForumAvailable) {
		this.isForumAvailable = isForumAvailable;
	}

	public void setReplyHaveSubject(boolean replyHaveSubject) {
		this.replyHaveSubject = replyHaveSubject;
	}

	public void setSupportSoftDeletePosts(boolean supportSoftDeletePosts) {
		this.supportSoftDeletePosts = supportSoftDeletePosts;
	}

	public void setThreadCreatedRequiredToViewOtherThreads(
			boolean threadCreatedRequiredToViewOtherThreads) {
		this.threadCreatedRequiredToViewOtherThreads = threadCreatedRequiredToViewOtherThreads;
	}

	/**
	 * Fills a new DiscussionGroupSetting through convertToNativeObject, so both export paths share
	 * one list of setters.
	 */
	public DiscussionGroupSetting toNativeObject()
	{
		DiscussionGroupSetting ret = new DiscussionGroupSetting();

		convertToNativeObject(ret);
		
		return ret;
	}
}
