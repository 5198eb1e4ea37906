/*
 * Holds a Java-side copy of one offline course metadata record so it can be used without touching
 * native memory. The target constructor copies every field out of a native OfflineCourseMetaData.
 * convertToNativeObject writes the fields back into an existing native object, and toNativeObject
 * writes them into a newly allocated one. A bean can therefore go from native to Java and back,
 * except that null strings are never written to the native side.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaData;

public class OfflineCourseMetaDataBean {
	private long id;
	private String userInfoId;
	private String courseId;
	private String courseOutlineId;
	private String parentCourseOutlineId;
	private long contentSize;
	private int courseOutlineType;
	private int updateType;
	private long timeStamp;
	private boolean offlineAvailable;
	private boolean isDownloaded;
	private int downloadStatus;
	private int deleteStatus;
	private long lastDownloadedTime;
	private long accessNum;
	private boolean isOrganization;
	private int subItemsCount;

	public long getAccessNum() {
		return accessNum;
	}

	public long getContentSize() {
		return contentSize;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseOutlineId() {
		return courseOutlineId;
	}

	public int getCourseOutlineType() {
		return courseOutlineType;
	}

	public int getDeleteStatus() {
		return deleteStatus;
	}

	public int getDownloadStatus() {
		return downloadStatus;
	}

	public long getId() {
		return id;
	}

	public long getLastDownloadedTime() {
		return lastDownloadedTime;
	}

	public String getParentCourseOutlineId() {
		return parentCourseOutlineId;
	}

	public int getSubItemsCount() {
		return subItemsCount;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public int getUpdateType() {
		return updateType;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public boolean isDownloaded() {
		return isDownloaded;
	}

	public boolean isOfflineAvailable() {
		return offlineAvailable;
	}

	public boolean isOrganization() {
		return isOrganization;
	}

	public void setAccessNum(long accessNum) {
		this.accessNum = accessNum;
	}

	public void setContentSize(long contentSize) {
		this.contentSize = contentSize;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseOutlineId(String courseOutlineId) {
		this.courseOutlineId = courseOutlineId;
	}

	public void setCourseOutlineType(int courseOutlineType) {
		this.courseOutlineType = courseOutlineType;
	}

	public void setDeleteStatus(int deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	public void setIsOrganization(boolean isOrganization) {
		this.isOrganization = isOrganization;
	}

	public void setLastDownloadedTime(long lastDownloadedTime) {
		this.lastDownloadedTime = lastDownloadedTime;
	}

	public void setOfflineAvailable(boolean offlineAvailable) {
		this.offlineAvailable = offlineAvailable;
	}

	public void setParentCourseOutlineId(String parentCourseOutlineId) {
		this.parentCourseOutlineId = parentCourseOutlineId;
	}

	public void setSubItemsCount(int subItemsCount) {
		this.subItemsCount = subItemsCount;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	// Converter native object to bean
	public OfflineCourseMetaDataBean() {
	}

	/**
	 * A null target, or one whose native address is null, leaves every field at its Java default.
	 * The bean then reads 0, false and null strings rather than throwing.
	 */
	public OfflineCourseMetaDataBean(OfflineCourseMetaData target) {
		if (target != null && !target.isNull()) {
			this.id = target.GetId();
			this.userInfoId = target.GetUserInfoId();
			this.courseId = target.GetCourseId();
			this.courseOutlineId = target.GetCourseOutlineId();
			this.parentCourseOutlineId = target.GetParentCourseOutlineId();
			this.contentSize = target.GetContentSize();
			this.courseOutlineType = target.GetCourseOutlineType();
			this.updateType = target.GetUpdateType();
			this.timeStamp = target.GetTimeStamp();
			this.offlineAvailable = target.GetOfflineAvailable();
			this.isDownloaded = target.GetIsDownloaded();
			this.downloadStatus = target.GetDownloadStatus();
			this.deleteStatus = target.GetDeleteStatus();
			this.lastDownloadedTime = target.GetLastDownloadedTime();
			this.accessNum = target.GetAccessNum();
			this.isOrganization = target.GetIsOrganization();
			this.subItemsCount = target.GetSubItemsCount();
		}
	}

	/**
	 * obj must be non-null, because the first call dereferences it. The four string fields are
	 * copied only when they are non-null, so a null courseId leaves whatever course id obj already
	 * held. For example, a bean built from a null target and written into an existing native
	 * object keeps that object's strings but sets its id, sizes, statuses and flags to 0 or false.
	 */
	public void convertToNativeObject(OfflineCourseMetaData obj) {
		obj.SetId(getId());
		if (getUserInfoId() != null) obj.SetUserInfoId(getUserInfoId());
		if (getCourseId() != null) obj.SetCourseId(getCourseId());
		if (getCourseOutlineId() != null)
			obj.SetCourseOutlineId(getCourseOutlineId());
		if (getParentCourseOutlineId() != null)
			obj.SetParentCourseOutlineId(getParentCourseOutlineId());

		// Numeric and boolean fields have no unset state here, so they always overwrite the native
		// values.
		obj.SetContentSize(getContentSize());
		obj.SetCourseOutlineType(getCourseOutlineType());
		obj.SetUpdateType(getUpdateType());
		obj.SetTimeStamp(getTimeStamp());
		obj.SetOfflineAvailable(isOfflineAvailable());
		obj.SetIsDownloaded(isDownloaded());
		obj.SetDownloadStatus(getDownloadStatus());
		obj.SetDeleteStatus(getDeleteStatus());
		obj.SetLastDownloadedTime(getLastDownloadedTime());
		obj.SetAccessNum(getAccessNum());
		obj.SetIsOrganization(isOrganization());
		obj.SetSubItemsCount(getSubItemsCount());
	}

	/**
	 * Allocates a new native object and fills it, so any string field left null in the bean keeps
	 * whatever the native default constructor sets.
	 */
	public OfflineCourseMetaData toNativeObject() {
		OfflineCourseMetaData obj = new OfflineCourseMetaData();
		convertToNativeObject(obj);
		return obj;
	}

}
