/*
 * Plain mutable holder for five build description strings, each null until its setter runs.
 */
package com.melnofen.android.bbstudentshared.data;

/**
 * Unlike the device and user info classes, this one is not Parcelable.
 */
public class BbStudentBugReportToolBuildInfo {

	private String version;
	private String gitBranch;
	private String gitCommit;
	private String sdkVersion;
	private String aptSdkVersion;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getGitBranch() {
		return gitBranch;
	}

	public void setGitBranch(String gitBranch) {
		this.gitBranch = gitBranch;
	}

	public void setGitCommit(String gitCommit) {
		this.gitCommit = gitCommit;
	}


	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getAptSdkVersion() {
		return aptSdkVersion;
	}

	public void setAptSdkVersion(String aptSdkVersion) {
		this.aptSdkVersion = aptSdkVersion;
	}

}
