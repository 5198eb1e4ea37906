/*
 * Parcelable pair of device name and OS version strings. writeToParcel writes the name and then
 * the OS version, and CREATOR reads them back in that order through the two-argument constructor.
 * The no-argument constructor leaves both null for the setters to fill.
 */
package com.melnofen.android.bbstudentshared.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BbStudentBugReportToolDeviceInfo implements Parcelable {

	private String deviceName;

	private String deviceOSVersion;

	public String getDeviceOSVersion() {
		return deviceOSVersion;
	}

	public void setDeviceOSVersion(String deviceOSVersion) {
		this.deviceOSVersion = deviceOSVersion;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public BbStudentBugReportToolDeviceInfo(String deviceName,
                                            String deviceOSVersion) {
		super();
		this.deviceName = deviceName;
		this.deviceOSVersion = deviceOSVersion;
	}

	public BbStudentBugReportToolDeviceInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(deviceName);
		dest.writeString(deviceOSVersion);
	}

	public static final Parcelable.Creator<BbStudentBugReportToolDeviceInfo> CREATOR =
			new Parcelable.Creator<BbStudentBugReportToolDeviceInfo>() {
		@Override
		public BbStudentBugReportToolDeviceInfo createFromParcel(Parcel in) {
			// Reads must follow the write order; swapping these two would swap the name and the
			// version.
			String name = in.readString();
			String osVersion = in.readString();
			return new BbStudentBugReportToolDeviceInfo(name, osVersion);
		}

		@Override
		public BbStudentBugReportToolDeviceInfo[] newArray(int size) {
			return new BbStudentBugReportToolDeviceInfo[size];
		}
	};

}
