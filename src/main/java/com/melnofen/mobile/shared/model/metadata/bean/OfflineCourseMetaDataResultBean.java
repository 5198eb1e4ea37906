/*
 * Copies an offline course metadata result, which is a course id paired with an error code,
 * between its native form and a plain Java bean.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataResult;

public class OfflineCourseMetaDataResultBean {
	private String courseId;
	private int errorCode;

	public String getCourseId() {
		return courseId;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public OfflineCourseMetaDataResultBean() {
	}

	/**
	 * A null target or a null native address leaves courseId null and errorCode 0.
	 */
	public OfflineCourseMetaDataResultBean(OfflineCourseMetaDataResult target) {
		if (target != null && !target.isNull()) {
			this.courseId = target.GetCourseId();
			this.errorCode = target.GetErrorCode();
		}
	}

	/**
	 * The error code is always written, but a null course id is skipped so obj keeps its current
	 * one.
	 */
	public void convertToNativeObject(OfflineCourseMetaDataResult obj) {
		if (getCourseId() != null) obj.SetCourseId(getCourseId());
		obj.SetErrorCode(getErrorCode());
	}

	public OfflineCourseMetaDataResult toNativeObject() {
		OfflineCourseMetaDataResult obj = new OfflineCourseMetaDataResult();
		convertToNativeObject(obj);
		return obj;
	}
}
