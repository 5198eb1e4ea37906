/*
 * Holds an OfflineCourseSummary's id, user info id, size, file count and timestamp as plain Java
 * fields. The constructor fills them from a summary, and convertToNativeObject writes them back
 * into a given summary. toNativeObject hands a new summary to convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.OfflineCourseSummary;

public class OfflineCourseSummaryBean {
	private String id;
	private String userInfoId;
	private long size;
	private long fileCount;
	private long timeStamp;

	
	public OfflineCourseSummaryBean() {
		super();
	}

	public OfflineCourseSummaryBean(OfflineCourseSummary summary) {
		super();
		
		// A null or isNull() summary leaves both strings null and the three long fields at 0.
		if (null != summary && !summary.isNull()) {
			this.id = summary.GetId();
			this.userInfoId = summary.GetUserInfoId();
			this.size = summary.GetSize();
			this.fileCount = summary.GetFileCount();
			this.timeStamp = summary.GetTimeStamp();
		}
	}
	
	/**
	 * Null strings are skipped, so the target keeps its own id and user info id. The three long
	 * fields are always written, so a bean left at 0 resets the target's size, file count and
	 * timestamp to 0.
	 */
	public void convertToNativeObject(OfflineCourseSummary native_offlinesum) {
		if (null != getId()) {
			native_offlinesum.SetId(getId());
		}
		
		if (null != getUserInfoId()) {
			native_offlinesum.SetUserInfoId(getUserInfoId());
		}
		
		native_offlinesum.SetSize(getSize());
		native_offlinesum.SetFileCount(getFileCount());
		native_offlinesum.SetTimeStamp(getTimeStamp());
	}
	
	public long getFileCount() {
		return fileCount;
	}

	public String getId() {
		return id;
	}

	public long getSize() {
		return size;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public void setFileCount(long fileCount) {
		this.fileCount = fileCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public OfflineCourseSummary toNativeObject() {
		OfflineCourseSummary summary = new OfflineCourseSummary();
		convertToNativeObject(summary);
		return summary;
	}

}
