/*
 * Holds one course's status, code, name, timings, location, colour and professor, and flattens
 * them into an Android Parcel so a Course can pass between components. writeToParcel and the
 * Parcel constructor handle the same fields in the same order: the status as its enum name, then
 * five strings, then the professor's own Parcel record. A missing status is written as EMPTY, so
 * the reading side's valueOf always gets a constant name.
 */
package com.melnofen.android.bblearncourses.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CourseCreator;

public class Course implements Parcelable {

	private CourseStatus courseStatus;
	private String courseId;
	private String courseName;
	private String courseTimings;
	private String location;
	private Person professor;
	private String color;

	public Course() {
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseTimings() {
		return courseTimings;
	}

	public void setCourseTitle(String courseTitle) {
		this.courseName = courseTitle;
	}

	public void setCourseCode(String courseCode) {
		this.courseId = courseCode;
	}

	public void setCourseTimings(String courseTimings) {
		this.courseTimings = courseTimings;
	}

	public CourseStatus getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(CourseStatus courseStatus) {
		this.courseStatus = courseStatus;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Person getProfessor() {
		return professor;
	}

	public void setProfessor(Person professor) {
		this.professor = professor;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, and the Person constructor
	 * then reads the professor's trailing array. valueOf throws if the string is not the name of a
	 * CourseStatus constant.
	 */
	public Course(Parcel parcelIn) {
		courseStatus = CourseStatus.valueOf(parcelIn.readString());
		courseId = parcelIn.readString();
		courseName = parcelIn.readString();
		courseTimings = parcelIn.readString();
		location = parcelIn.readString();
		color = parcelIn.readString();
		professor = new Person(parcelIn);
	}

	/**
	 * Android looks up this static field by name when it rebuilds a Course from a Parcel.
	 */
	public static final Creator<Course> CREATOR = new CourseCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The status is written by name, so CURRENT goes out as "CURRENT". A null status is
		// written as "EMPTY", which means the reader never gets a null name.
		dest.writeString(courseStatus != null && courseStatus.name().trim().length() > 0 ? courseStatus
				.name() : CourseStatus.EMPTY.name());
		dest.writeString(courseId);
		dest.writeString(courseName);
		dest.writeString(courseTimings);
		dest.writeString(location);
		dest.writeString(color);
		// professor must be set before parceling, because its writeToParcel is called on it
		// directly.
		professor.writeToParcel(dest, flags);
	}

	/**
	 * The parcel format stores constants by name, not by the int value each one carries. Renaming
	 * a constant changes which strings valueOf accepts.
	 */
	public enum CourseStatus {
		EMPTY(0), CLOSED(1), CURRENT(2), UPCOMING_WITHOUT_ACCESS(3), UPCOMING_WITHOUT_ACCESS_PROFESSOR(
				4);

		private int value;

		private CourseStatus(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}
}
