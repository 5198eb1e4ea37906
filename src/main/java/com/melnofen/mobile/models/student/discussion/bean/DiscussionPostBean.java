/*
 * Converts a discussion post between the native DiscussionPost model and a plain bean with getters
 * and setters, in both directions. The constructor reads each native field and wraps nested
 * attachments, profiles and replies in their own bean types. toNativeObject walks the same fields
 * back, calling toNativeObject on each nested bean. Replies are themselves DiscussionPostBean
 * instances, so both directions recurse through the whole reply tree. Null reference fields are
 * skipped when building the native object, while primitive fields are written every time.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.discussion.DiscussionPost;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

import java.util.ArrayList;

public class DiscussionPostBean {
	private String id;
	private long submitDate;
	private String comment;
	/**
	 * Starts as an empty list, so a bean with no attachments, or built from a null or null-marked
	 * post, returns an empty list rather than null; setAttachments can still store null, and
	 * toNativeObject guards against it.
	 */
	private ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
	private ProfileBean creator;
	private boolean isNew;
	private String parentId;
	private boolean isAnonymous;
	private boolean isEdited;
	private long modifiedDate;
	private int status;
	/**
	 * Child posts of this post. Each entry is a full DiscussionPostBean that may hold its own
	 * replies, which forms a tree; like attachments, the list begins empty rather than null.
	 */
	private ArrayList<DiscussionPostBean> replies = new ArrayList<DiscussionPostBean>();
	private boolean selfCreated;
	private String discussionThreadId;
	private String discussionGroupId;
	private int replyCount;
	private boolean replySelf;
	private ProfileBean lastModifyUser;
	private boolean needLoadReplies;
	
	public DiscussionPostBean() {
		super();
	}
	
	/**
	 * A null argument, or one whose isNull() is true, leaves every field at its default: null
	 * strings and profiles, zero dates and counts, false flags and empty lists.
	 */
	public DiscussionPostBean(DiscussionPost discussionPost) {
		super();
		if (null == discussionPost || discussionPost.isNull()) {
			return;
		}
		
		this.id = discussionPost.GetId();
		this.submitDate = discussionPost.GetSubmitDate();
		this.comment = discussionPost.GetComment();
		// The list stays empty unless the native list is non-null and not marked null; each
		// element becomes a new AttachmentBean, in source order.
		if (null != discussionPost.GetAttachments() && !discussionPost.GetAttachments().isNull()) {
			for (Attachment attachment : discussionPost.getAttachments()) {
				AttachmentBean attachmentInfo = new AttachmentBean(attachment);
				this.attachments.add(attachmentInfo);
			}
		}
		// The creator stays null unless the native profile exists and is not marked null;
		// lastModifyUser below follows the same rule.
		if (null != discussionPost.GetCreator() && !discussionPost.GetCreator().isNull()) {
			this.creator = new ProfileBean(discussionPost.GetCreator());
		}
		this.isNew = discussionPost.GetIsNew();
		this.parentId = discussionPost.GetParentId();
		this.isAnonymous = discussionPost.GetIsAnonymous();
		this.isEdited = discussionPost.GetIsEdited();
		this.modifiedDate = discussionPost.GetModifiedDate();
		this.status = discussionPost.GetStatus();
		// Each reply goes through this same constructor, so every depth is converted: a post with
		// two replies that each have one reply yields five beans in all.
		if (null != discussionPost.GetReplies() && !discussionPost.GetReplies().isNull()) {
			for (DiscussionPost reply : discussionPost.getReplies()) {
				DiscussionPostBean replyInfo = new DiscussionPostBean(reply);
				this.replies.add(replyInfo);
			}
		}
		this.selfCreated = discussionPost.GetSelfCreated();
		this.discussionThreadId = discussionPost.GetDiscussionThreadId();
		this.discussionGroupId = discussionPost.GetDiscussionGroupId();
		this.replyCount = discussionPost.GetReplyCount();
		this.replySelf = discussionPost.GetReplySelf();
		if (null != discussionPost.GetLastModifyUser() && !discussionPost.GetLastModifyUser().isNull()) {
			this.lastModifyUser = new ProfileBean(discussionPost.GetLastModifyUser());
		}
		this.needLoadReplies = discussionPost.GetNeedLoadReplies();
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setSubmitDate(long submitDate) {
		this.submitDate = submitDate;
	}

	public long getSubmitDate() {
		return submitDate;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes show through this bean;
	 * the getter likewise returns the live list.
	 */
	public void setAttachments(ArrayList<AttachmentBean> attachments) {
		this.attachments = attachments;
	}

	public ArrayList<AttachmentBean> getAttachments() {
		return attachments;
	}

	public void setCreator(ProfileBean creator) {
		this.creator = creator;
	}

	public ProfileBean getCreator() {
		return creator;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setIsAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public void setIsEdited(boolean isEdited) {
		this.isEdited = isEdited;
	}

	public boolean isEdited() {
		return isEdited;
	}

	public void setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setReplies(ArrayList<DiscussionPostBean> replies) {
		this.replies = replies;
	}

	public ArrayList<DiscussionPostBean> getReplies() {
		return replies;
	}

	public void setSelfCreated(boolean selfCreated) {
		this.selfCreated = selfCreated;
	}

	public boolean isSelfCreated() {
		return selfCreated;
	}

	public void setDiscussionThreadId(String discussionThreadId) {
		this.discussionThreadId = discussionThreadId;
	}

	public String getDiscussionThreadId() {
		return discussionThreadId;
	}

	public void setDiscussionGroupId(String discussionGroupId) {
		this.discussionGroupId = discussionGroupId;
	}

	public String getDiscussionGroupId() {
		return discussionGroupId;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplySelf(boolean replySelf) {
		this.replySelf = replySelf;
	}

	public boolean isReplySelf() {
		return replySelf;
	}

	public void setLastModifyUser(ProfileBean lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public ProfileBean getLastModifyUser() {
		return lastModifyUser;
	}

	public void setNeedLoadReplies(boolean needLoadReplies) {
		this.needLoadReplies = needLoadReplies;
	}

	public boolean isNeedLoadReplies() {
		return needLoadReplies;
	}
	
	/**
	 * Builds a new native DiscussionPost. Strings and profiles are set only when non-null, so
	 * those native fields keep whatever their no-argument constructor gave them; dates, status,
	 * counts and flags are set on every call.
	 */
	public DiscussionPost toNativeObject() {
		DiscussionPost discussionPost = new DiscussionPost();
		if (null != this.getId()) {
			discussionPost.SetId(this.getId());
		}
		discussionPost.SetSubmitDate(this.getSubmitDate());
		if (null != this.getComment()) {
			discussionPost.SetComment(this.getComment());
		}
		// A null or empty list skips setAttachments entirely, and null entries in a non-empty list
		// are dropped: a list of [a, null, b] yields a native list of two attachments.
		if (null != this.getAttachments() && this.getAttachments().size() > 0) {
			ArrayList<Attachment> attachments = new ArrayList<Attachment>();
			for (int i = 0; i < this.getAttachments().size(); i++) {
				if (null != this.getAttachments().get(i)) {
					attachments.add(this.getAttachments().get(i).toNativeObject());
				}
			}
			discussionPost.setAttachments(attachments);
		}
		if (null != this.getCreator()) {
			discussionPost.SetCreator(this.getCreator().toNativeObject());
		}
		discussionPost.SetIsNew(this.isNew());
		if (null != this.getParentId()) {
			discussionPost.SetParentId(this.getParentId());
		}
		discussionPost.SetIsAnonymous(this.isAnonymous());
		discussionPost.SetIsEdited(this.isEdited());
		discussionPost.SetModifiedDate(this.getModifiedDate());
		discussionPost.SetStatus(this.getStatus());
		// Replies are converted recursively, mirroring the constructor; a null reply is skipped
		// together with everything beneath it.
		if (null != this.getReplies() && this.getReplies().size() > 0) {
			ArrayList<DiscussionPost> replies = new ArrayList<DiscussionPost>();
			for (int i = 0; i < this.getReplies().size(); i++) {
				if (null != this.getReplies().get(i)) {
					replies.add(this.getReplies().get(i).toNativeObject());
				}
			}
			discussionPost.setReplies(replies);
		}
		discussionPost.SetSelfCreated(this.isSelfCreated());
		if (null != this.getDiscussionThreadId()) {
			discussionPost.SetDiscussionThreadId(this.getDiscussionThreadId());
		}
		if (null != this.getDiscussionGroupId()) {
			discussionPost.SetDiscussionGroupId(this.getDiscussionGroupId());
		}
		discussionPost.SetReplyCount(this.getReplyCount());
		discussionPost.SetReplySelf(this.isReplySelf());
		if (null != this.getLastModifyUser()) {
			discussionPost.SetLastModifyUser(this.getLastModifyUser().toNativeObject());
		}
		discussionPost.SetNeedLoadReplies(this.isNeedLoadReplies());
		
		return discussionPost;
	}
	
}
