/*
 * Holds the eight boolean permission flags of a native DiscussionGroupSetting in Java fields. The
 * constructor copies them out of native memory, and toNativeObject writes all eight into a newly
 * allocated native setting. There are no strings or nested objects, so converting to native and
 * back keeps every flag.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionGroupSetting;

public class DiscussionGroupSettingBean {
    /**
     * All eight flags default to false; a bean from the no-argument constructor or from a null
     * item converts to a native setting with every flag false.
     */
    private boolean allowAnonymousPosts;

    /**
     * The two delete flags are separate fields, copied independently; neither is derived from the
     * other in either direction.
     */
    private boolean allowDeleteAllPosts;

    private boolean allowDeleteAllPostsWithoutReplies;

    private boolean allowEditPosts;

    private boolean allowCreateNewThread;

    private boolean allowFileAttachments;

    private boolean threadCreatedRequiredToViewOtherThreads;

    private boolean supportSoftDeletePosts;
    
    /**
     * Used when the flags are filled through the setters rather than copied from a native object.
     */
    public DiscussionGroupSettingBean() {
    	
    }
    
    public DiscussionGroupSettingBean(DiscussionGroupSetting item) {
    	// A null item, or one whose native address is null, leaves every flag false instead of
    	// throwing.
    	if( item != null && !item.isNull() ) {
    		// Each flag is read from its matching native getter; the assignments do not depend on
    		// each other, so their order has no effect.
    		allowAnonymousPosts = item.GetAllowAnonymousPosts();
    		allowDeleteAllPosts = item.GetAllowDeleteAllPosts();
    		allowDeleteAllPostsWithoutReplies = item.GetAllowDeleteAllPostsWithoutReplies();
    		allowEditPosts = item.GetAllowEditPosts();
    		allowCreateNewThread = item.GetAllowCreateNewThread();
    		allowFileAttachments = item.GetAllowFileAttachments();
    		threadCreatedRequiredToViewOtherThreads = item.GetThreadCreatedRequiredToViewOtherThreads();
    		supportSoftDeletePosts = item.GetSupportSoftDeletePosts();
    	}
    }
    
    /**
     * Like every setter here, it only stores the value; nothing reaches native memory until
     * toNativeObject is called.
     */
    public void setAllowAnonymousPosts(boolean allowAnonymousPosts){
    	this.allowAnonymousPosts = allowAnonymousPosts;
    }
    
    public boolean isAllowAnonymousPosts() {
    	return this.allowAnonymousPosts;
    }
    
    public void setAllowDeleteAllPosts(boolean allowDeleteAllPosts) {
    	this.allowDeleteAllPosts = allowDeleteAllPosts;
    }
    
    public boolean isAllowDeleteAllPosts() {
    	return this.allowDeleteAllPosts;
    }
    
    public void setAllowDeleteAllPostsWithoutReplies(boolean allowDeleteAllPostsWithoutReplies) {
    	this.allowDeleteAllPostsWithoutReplies = allowDeleteAllPostsWithoutReplies;
    }
    
    public boolean isAllowDeleteAllPostsWithoutReplies() {
    	return this.allowDeleteAllPostsWithoutReplies;
    }
    
    public void setAllowEditPosts(boolean allowEditPosts) {
    	this.allowEditPosts = allowEditPosts;
    }
    
    public boolean isAllowEditPosts() {
    	return this.allowEditPosts;
    }
    
    public void setAllowCreateNewThread(boolean allowCreateNewThread) {
    	this.allowCreateNewThread = allowCreateNewThread;
    }
    
    public boolean isAllowCreateNewThread() {
    	return this.allowCreateNewThread;
    }
    
    public void setAllowFileAttachments(boolean allowFileAttachments) {
    	this.allowFileAttachments = allowFileAttachments;
    }
    
    public boolean isAllowFileAttachments() {
    	return this.allowFileAttachments;
    }
    
    public void setThreadCreatedRequiredToViewOtherThreads(boolean threadCreatedRequiredToViewOtherThreads) {
    	this.threadCreatedRequiredToViewOtherThreads = threadCreatedRequiredToViewOtherThreads;
    }
    
    public boolean isThreadCreatedRequiredToViewOtherThreads() {
    	return this.threadCreatedRequiredToViewOtherThreads;
    }
    
    public void setSupportSoftDeletePosts(boolean supportSoftDeletePosts) {
    	this.supportSoftDeletePosts = supportSoftDeletePosts;
    }
    
    public boolean isSupportSoftDeletePosts() {
    	return this.supportSoftDeletePosts;
    }
    
    /**
     * Unlike the other beans, this one has no null checks, because every field is a primitive
     * boolean.
     */
    public DiscussionGroupSetting toNativeObject() {
    	// Allocates a new native object on each call, so later changes to the bean do not reach
    	// settings produced earlier.
    	DiscussionGroupSetting target = new DiscussionGroupSetting();
    	// Every flag is written, false included, so the native object mirrors the bean exactly.
    	target.SetAllowAnonymousPosts(this.isAllowAnonymousPosts());
    	target.SetAllowDeleteAllPosts(this.isAllowDeleteAllPosts());
    	target.SetAllowDeleteAllPostsWithoutReplies(this.isAllowDeleteAllPostsWithoutReplies());
    	target.SetAllowEditPosts(this.isAllowEditPosts());
    	target.SetAllowCreateNewThread(this.isAllowCreateNewThread());
    	target.SetAllowFileAttachments(this.isAllowFileAttachments());
    	target.SetThreadCreatedRequiredToViewOtherThreads(this.isThreadCreatedRequiredToViewOtherThreads());
    	target.SetSupportSoftDeletePosts(this.isSupportSoftDeletePosts());
    	return target;
    }
    
}
