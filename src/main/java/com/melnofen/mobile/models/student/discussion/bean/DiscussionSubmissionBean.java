/*
 * Maps a discussion submission, made of a body, a subject, a numeric discussion type and an
 * anonymity flag, to and from the native DiscussionSubmission type. The constructor reads the
 * native fields and toNativeObject writes them back.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionSubmission;

public class DiscussionSubmissionBean {
	private String body;
	private String subject;
	private int discussionType;
	private boolean isAnonymous;
	
	public DiscussionSubmissionBean() {
		super();
	}
	
	/**
	 * Returns early on a null or null-marked source, so body and subject stay null, the type stays
	 * 0 and the flag stays false.
	 */
	public DiscussionSubmissionBean(DiscussionSubmission discussionSubmission) {
		super();
		
		if (null == discussionSubmission || discussionSubmission.isNull()) {
		    return;
		}
		
		this.body = discussionSubmission.GetBody();
		this.subject = discussionSubmission.GetSubject();
		this.discussionType = discussionSubmission.GetDiscussionType();
		this.isAnonymous = discussionSubmission.GetIsAnonymous();
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setDiscussionType(int discussionType) {
		this.discussionType = discussionType;
	}

	public int getDiscussionType() {
		return discussionType;
	}

	public void setIsAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}
	
	/**
	 * Only the two strings are checked for null. The type and flag are primitives set on every
	 * call, so a bean that was never given a type sends 0.
	 */
	public DiscussionSubmission toNativeObject() {
		DiscussionSubmission discussionSubmission = new DiscussionSubmission();
		if (null != this.getBody()) {
			discussionSubmission.SetBody(this.getBody());
		}
		if (null != this.getSubject()) {
			discussionSubmission.SetSubject(this.getSubject());
		}
		discussionSubmission.SetDiscussionType(this.getDiscussionType());
		discussionSubmission.SetIsAnonymous(this.isAnonymous());
		
		return discussionSubmission;
	}
	
}
