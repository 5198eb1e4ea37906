/*
 * Holds the values for one program enrolment term: id, name, academic year, four time values for
 * the term and its enrolment window, status codes and credit settings. It can be sent through a
 * Parcel. writeToParcel and the Parcel constructor handle the fields in the same fixed order, and
 * that order is the whole format. A field added to one method must be added at the same position
 * in the other. The class does not interpret any of the stored values itself.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

public class AptProgramEnrolmentData implements Parcelable {

	private String id;
	private String name;
	private int academicYear;
	/**
	 * The four long values are stored and sent unchanged. Their units and time base come from
	 * whoever sets them.
	 */
	private long startDate;
	private long endDate;
	private long enrolStartDate;
	private long enrolEndDate;
	/**
	 * status and registrationStatus are raw int codes. The class does not define their meaning,
	 * and no enum is attached to them here.
	 */
	private int status;
	private double requiredElectiveCredits;
	private boolean courseSchedulePublished;
	private int registrationStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAcademicYear() {
		return academicYear;
	}

	public void setAcademicYear(int academicYear) {
		this.academicYear = academicYear;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public long getEnrolStartDate() {
		return enrolStartDate;
	}

	public void setEnrolStartDate(long enrolStartDate) {
		this.enrolStartDate = enrolStartDate;
	}

	public long getEnrolEndDate() {
		return enrolEndDate;
	}

	public void setEnrolEndDate(long enrolEndDate) {
		this.enrolEndDate = enrolEndDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getRequiredElectiveCredits() {
		return requiredElectiveCredits;
	}

	public void setRequiredElectiveCredits(double requiredElectiveCredits) {
		this.requiredElectiveCredits = requiredElectiveCredits;
	}

	public boolean isCourseSchedulePublished() {
		return courseSchedulePublished;
	}

	public void setCourseSchedulePublished(boolean courseSchedulePublished) {
		this.courseSchedulePublished = courseSchedulePublished;
	}

	public int getRegistrationStatus() {
		return registrationStatus;
	}

	public void setRegistrationStatus(int registrationStatus) {
		this.registrationStatus = registrationStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(academicYear);
		dest.writeLong(startDate);
		dest.writeLong(endDate);
		dest.writeLong(enrolStartDate);
		dest.writeLong(enrolEndDate);
		dest.writeInt(status);
		dest.writeDouble(requiredElectiveCredits);
		// The flag is sent as a single byte, 1 for true and 0 for false.
		dest.writeByte((byte) (courseSchedulePublished ? 1 : 0));
		dest.writeInt(registrationStatus);
	}

	/**
	 * Because CREATOR is public and static, readParcelable in AptScheduleOptionObjectData can
	 * rebuild this class from a Parcel.
	 */
	public static final Parcelable.Creator<AptProgramEnrolmentData> CREATOR = new Parcelable.Creator<AptProgramEnrolmentData>() {
		@Override
		public AptProgramEnrolmentData createFromParcel(Parcel source) {
			return new AptProgramEnrolmentData(source);
		}

		@Override
		public AptProgramEnrolmentData[] newArray(int size) {
			return new AptProgramEnrolmentData[size];
		}
	};

	/**
	 * Leaves the strings null, the numbers 0, and the flag false until setters run.
	 */
	public AptProgramEnrolmentData() {

	}

	public AptProgramEnrolmentData(final Parcel source) {
		id = source.readString();
		name = source.readString();
		academicYear = source.readInt();
		startDate = source.readLong();
		endDate = source.readLong();
		enrolStartDate = source.readLong();
		enrolEndDate = source.readLong();
		status = source.readInt();
		requiredElectiveCredits = source.readDouble();
		// Only the byte 1 reads as true, which matches the 1 or 0 that the writer sends.
		courseSchedulePublished = source.readByte() == 1;
		registrationStatus = source.readInt();
	}

}
