/*
 * Carries the body, subject and anonymity flag of a new discussion post between the native
 * DiscussionPostSubmission type and a plain bean, copying the fields in through the constructor
 * and out through toNativeObject.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionPostSubmission;

public class DiscussionPostSubmissionBean {
	private String body;
	private String subject;
	private boolean isAnonymous;

	public DiscussionPostSubmissionBean() {
		super();
	}
	
	/**
	 * A null or null-marked submission leaves body and subject null and the anonymous flag false.
	 */
	public DiscussionPostSubmissionBean(DiscussionPostSubmission discussionSubmission) {
		super();
		if (null == discussionSubmission || discussionSubmission.isNull()) {
			return;
		}
		
		this.body = discussionSubmission.GetBody();
		this.subject = discussionSubmission.GetSubject();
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

	public void setIsAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}
	
	/**
	 * Body and subject are set only when non-null; the anonymous flag is written on every call.
	 */
	public DiscussionPostSubmission toNativeObject() {
		DiscussionPostSubmission discussionSubmission = new DiscussionPostSubmission();
		if (null != this.getBody()) {
			discussionSubmission.SetBody(this.getBody());
		}
		if (null != this.getSubject()) {
			discussionSubmission.SetSubject(this.getSubject());
		}
		discussionSubmission.SetIsAnonymous(this.isAnonymous());
		
		return discussionSubmission;
	}
	
	
}
