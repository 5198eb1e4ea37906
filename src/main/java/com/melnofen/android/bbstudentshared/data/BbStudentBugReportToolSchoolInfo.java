package com.melnofen.android.bbstudentshared.data;

/**
 * The school part of a bug report: the signed-in school's domain, id and name.
 */
public class BbStudentBugReportToolSchoolInfo {

	private String schoolDomain;
	private String schoolID;
	private String schoolName;

	public void setSchoolDomain(String schoolDomain) {
		this.schoolDomain = schoolDomain;
	}

	public void setSchoolID(String schoolID) {
		this.schoolID = schoolID;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
