/*
 * Mirrors a ParticipantDetails native object as a plain Java bean. One constructor copies every
 * field out of the native object, and convertToNativeObject or toNativeObject copy them back in.
 * The nested user goes through ProfileBean in both directions, so a round trip builds a fresh
 * Profile rather than reusing the original. The five counts are plain ints and are always written
 * back, while user and userId are written only when non-null.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ParticipantDetails;

public class ParticipantDetailsBean {
	private ProfileBean user;
	private String userId;
	private int count;
	private int draftCount;
	private int initialPostCount;
	private int secondLevelReplyCount;
	private int topLevelReplyCount;
	
	public ParticipantDetailsBean()
	{
	}
    
    /**
     * Returns early when the source is null or reports isNull(), leaving every field at its Java
     * default (null or 0), so a missing native record becomes an empty bean rather than an
     * exception.
     */
    public ParticipantDetailsBean(ParticipantDetails nativeObj)
    {
        if (nativeObj == null || nativeObj.isNull())
            return;
        
        // The user is converted only when it is present and not null-flagged; otherwise user stays
        // null and convertToNativeObject later skips SetUser.
        if (nativeObj.GetUser() != null && !nativeObj.GetUser().isNull())
        {
            this.user = new ProfileBean(nativeObj.GetUser());
        }
        this.userId = nativeObj.GetUserId();
        this.count = nativeObj.GetCount();
        this.draftCount = nativeObj.GetDraftCount();
        this.initialPostCount = nativeObj.GetInitialPostCount();
        this.secondLevelReplyCount = nativeObj.GetSecondLevelReplyCount();
        this.topLevelReplyCount = nativeObj.GetTopLevelReplyCount();
    }

	/**
	 * Writes into an object the caller supplies. A null user or userId is skipped, so the target
	 * keeps whatever it already had there, whereas the five counts always overwrite it, even when
	 * they are 0.
	 */
	public void convertToNativeObject(ParticipantDetails nativeObj)
	{
        if (this.getUser() != null)
        {
            nativeObj.SetUser(this.getUser().toNativeObject());
        }
        if (this.getUserId() != null)
        {
            nativeObj.SetUserId(this.getUserId());
        }
        nativeObj.SetCount(this.getCount());
        nativeObj.SetDraftCount(this.getDraftCount());
        nativeObj.SetInitialPostCount(this.getInitialPostCount());
        nativeObj.SetSecondLevelReplyCount(this.getSecondLevelReplyCount());
        nativeObj.SetTopLevelReplyCount(this.getTopLevelReplyCount());
	}

	public int getCount() {
		return count;
	}

	public int getDraftCount() {
		return draftCount;
	}

	public int getInitialPostCount() {
		return initialPostCount;
	}

	public int getSecondLevelReplyCount() {
		return secondLevelReplyCount;
	}

	public int getTopLevelReplyCount() {
		return topLevelReplyCount;
	}

	public ProfileBean getUser() {
		return user;
	}

	public String getUserId() {
		return userId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDraftCount(int draftCount) {
		this.draftCount = draftCount;
	}

	public void setInitialPostCount(int initialPostCount) {
		this.initialPostCount = initialPostCount;
	}

	public void setSecondLevelReplyCount(int secondLevelReplyCount) {
		this.secondLevelReplyCount = secondLevelReplyCount;
	}

	public void setTopLevelReplyCount(int topLevelReplyCount) {
		this.topLevelReplyCount = topLevelReplyCount;
	}

	public void setUser(ProfileBean user) {
		this.user = user;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Builds a new native object and fills it through convertToNativeObject, for callers that have
	 * no existing object to update.
	 */
	public ParticipantDetails toNativeObject() {
		ParticipantDetails nativeObj = new ParticipantDetails();
		this.convertToNativeObject(nativeObj);
		return nativeObj;
	}
}
