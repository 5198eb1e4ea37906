/*
 * Plain Java copy of a native Comment. The constructor reads the id, submit date, text and
 * commentator out of native memory, and toNativeObject builds a new native Comment from these
 * fields. The commentator is converted through ProfileBean in both directions.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.discussion.Comment;

public class CommentBean{

	private String id;

	private long submitDate;

	private String comment;

	private ProfileBean commentator;

	public CommentBean(){}

	/**
	 * A null item, or one whose native address is null, leaves the defaults: null strings,
	 * submitDate 0 and no commentator.
	 */
	public CommentBean(Comment item)
	{
		if( item == null || item.isNull())
			return;

		id = item.GetId();
		submitDate = item.GetSubmitDate();
		comment = item.GetComment();

		// The commentator is converted only when the native side returns a non-null pointer;
		// otherwise the field stays null.
		if( item.GetCommentator() != null && !item.GetCommentator().isNull())
			commentator = new ProfileBean(item.GetCommentator());
	}

	public void setId(String value) {
		id = value;
	}

	public String getId() {
		return id;
	}

	public void setSubmitDate(long value) {
		submitDate = value;
	}

	public long getSubmitDate() {
		return submitDate;
	}

	public void setComment(String value) {
		comment = value;
	}

	public String getComment() {
		return comment;
	}

	public void setCommentator(ProfileBean value) {
		commentator = value;
	}

	public ProfileBean getCommentator() {
		return commentator;
	}

	/**
	 * Allocates a fresh native Comment on each call, and the commentator is set only when present.
	 */
	public Comment toNativeObject(){
		Comment target = new Comment();
		target.SetId(this.getId());
		target.SetSubmitDate(this.getSubmitDate());
		target.SetComment(this.getComment());

		if(this.getCommentator() != null)
			target.SetCommentator(this.getCommentator().toNativeObject());

		return target;
	}
}
