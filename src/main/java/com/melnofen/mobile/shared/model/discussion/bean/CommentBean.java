/*
 * Holds one comment as a bean: its id, submit date, text and commentator. The bean converts to and
 * from the native Comment, and the commentator is nested as a ProfileBean that converts itself in
 * both directions.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CommentBean {
	
	//An opaque unique id of the comment.
	private String id;
	
	//The submission date of the comment.
	private long submitDate;
	
	//The comment.
	private String comment;
	
	//The commentator's profile.
	private ProfileBean commentator;
	
	public CommentBean(){
		
	}
	
	/**
	 * A null or isNull() native object leaves an empty bean. The commentator is wrapped only when
	 * present and not isNull(); otherwise it stays null.
	 */
	public CommentBean(Comment nativeObj){
		if(nativeObj != null && !nativeObj.isNull()){
			this.id = nativeObj.GetId();
			this.submitDate = nativeObj.GetSubmitDate();
			this.comment = nativeObj.GetComment();
			if(nativeObj.GetCommentator() != null && !nativeObj.GetCommentator().isNull()){
				this.commentator = new ProfileBean(nativeObj.GetCommentator());
			}
		}
	}

	public String getComment() {
		return comment;
	}
	public ProfileBean getCommentator() {
		return commentator;
	}
	public String getId() {
		return id;
	}
	public long getSubmitDate() {
		return submitDate;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommentator(ProfileBean commentator) {
		this.commentator = commentator;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSubmitDate(long submitDate) {
		this.submitDate = submitDate;
	}
	
	/**
	 * The id, date and text are handed to the setters as they are, even when null. The commentator
	 * is skipped when null, so no ProfileBean conversion runs on it.
	 */
	public Comment toNativeObject()
	{
		Comment ret = new Comment();

		ret.SetId(getId());
		ret.SetSubmitDate(getSubmitDate());
		ret.SetComment(getComment());
		
		if(getCommentator()!=null)
			ret.SetCommentator(getCommentator().toNativeObject());

        return ret;
	}

}
