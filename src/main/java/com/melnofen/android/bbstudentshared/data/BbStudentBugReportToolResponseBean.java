/*
 * Mutable bundle of everything in one bug report: title, description, product and platform
 * strings, the device, build, service, school and user info objects, and an optional file
 * attachment. product and platform start with fixed values. The full constructor overwrites
 * product with its argument, even when that is null, while platform keeps its starting value
 * unless setPlatform is called. The class is not Parcelable.
 */
package com.melnofen.android.bbstudentshared.data;

import java.io.File;

public class BbStudentBugReportToolResponseBean {

	private String title;
	private String description;
	/**
	 * Starting product name, kept by the no-argument constructor and replaced by the full one.
	 */
	private String product = "Bb Student";
	/**
	 * No constructor takes a platform, so it holds this value until setPlatform changes it.
	 */
	private String platform = "android";
	private BbStudentBugReportToolDeviceInfo deviceInfo;
	private BbStudentBugReportToolBuildInfo bugReportToolBuildInfo;
	private BbStudentBugReportToolMBaaSInfo baaSInfo;
	private BbStudentBugReportToolSchoolInfo schoolInfo;
	private BbStudentBugReportToolUserInfo userInfo;
	/**
	 * Optional file; null unless given to the constructor or setAttachment.
	 */
	private File attachment;

	public BbStudentBugReportToolResponseBean() {
	}

	/**
	 * buildInfo is stored in bugReportToolBuildInfo and file in attachment; each argument is
	 * stored as given, with no null checks.
	 */
	public BbStudentBugReportToolResponseBean(String title,
                                              String description, String product,
                                              BbStudentBugReportToolDeviceInfo deviceInfo,
                                              BbStudentBugReportToolBuildInfo buildInfo,
                                              BbStudentBugReportToolMBaaSInfo baaSInfo,
                                              BbStudentBugReportToolSchoolInfo schoolInfo,
                                              BbStudentBugReportToolUserInfo userInfo,
                                              File file) {
		this.title = title;
		this.description = description;
		// Replaces the starting product, so passing null clears it.
		this.product = product;
		this.deviceInfo = deviceInfo;
		this.bugReportToolBuildInfo = buildInfo;
		this.baaSInfo = baaSInfo;
		this.schoolInfo = schoolInfo;
		this.userInfo = userInfo;
		this.attachment = file;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public BbStudentBugReportToolDeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(BbStudentBugReportToolDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public File getAttachment() {
		return attachment;
	}

	public void setAttachment(File attachment) {
		this.attachment = attachment;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public BbStudentBugReportToolBuildInfo getBugReportToolBuildInfo() {
		return bugReportToolBuildInfo;
	}

	public void setBugReportToolBuildInfo(
			BbStudentBugReportToolBuildInfo bugReportToolBuildInfo) {
		this.bugReportToolBuildInfo = bugReportToolBuildInfo;
	}

	public BbStudentBugReportToolMBaaSInfo getBaaSInfo() {
		return baaSInfo;
	}

	public void setBaaSInfo(BbStudentBugReportToolMBaaSInfo baaSInfo) {
		this.baaSInfo = baaSInfo;
	}

	public BbStudentBugReportToolSchoolInfo getSchoolInfo() {
		return schoolInfo;
	}

	public void setSchoolInfo(BbStudentBugReportToolSchoolInfo schoolInfo) {
		this.schoolInfo = schoolInfo;
	}

	public BbStudentBugReportToolUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(BbStudentBugReportToolUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
