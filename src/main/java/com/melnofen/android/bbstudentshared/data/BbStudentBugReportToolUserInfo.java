/*
 * Parcelable pair of userName and userPWD strings, written in that order and read back in the same
 * order through the two-argument constructor.
 */
package com.melnofen.android.bbstudentshared.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BbStudentBugReportToolUserInfo implements Parcelable {

	private String userName;
	private String userPWD;

	/**
	 * Leaves both fields null until the setters run.
	 */
	public BbStudentBugReportToolUserInfo() {
	}

	public BbStudentBugReportToolUserInfo(String userName, String userPWD) {
		super();
		this.userName = userName;
		this.userPWD = userPWD;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPWD() {
		return userPWD;
	}

	public void setUserPWD(String userPWD) {
		this.userPWD = userPWD;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userName);
		dest.writeString(userPWD);
	}

	public static final Parcelable.Creator<BbStudentBugReportToolUserInfo> CREATOR = new Parcelable.Creator<BbStudentBugReportToolUserInfo>() {
		@Override
		public BbStudentBugReportToolUserInfo createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the first readString fills userName and
			// the second fills userPWD, matching writeToParcel.
			return new BbStudentBugReportToolUserInfo(in.readString(), in.readString());
		}

		@Override
		public BbStudentBugReportToolUserInfo[] newArray(int size) {
			return new BbStudentBugReportToolUserInfo[size];
		}
	};
}
