/*
 * Bundles a teacher with the title, schedule and place of one course outline, as public fields
 * with matching getters. The full constructor builds the teacher Person from avatar, name and
 * title strings. The no-argument constructor fills every field with fixed sample values.
 */
package com.melnofen.android.bblearncourses.data;

public class CourseOutlineData {

	public Person mTeacher;
	public String mCourseTitle;
	public String mDay;
	public String mHour;
	public String mBuilding;
	public String mRoom;

	public CourseOutlineData(String avatar, String name, String of, String mCourseTitle, String mDay, String mHour, String mBuilding, String mRoom){
		this.mTeacher = new Person(avatar, name, of);
		this.mCourseTitle = mCourseTitle;
		this.mDay = mDay;
		this.mHour = mHour;
		this.mBuilding = mBuilding;
		this.mRoom = mRoom;

	}
	/**
	 * Sample values only; nothing here is read from input.
	 */
	public CourseOutlineData() {
		this.mTeacher = new Person("http://images.example/avatar.jpg", "Dr.Sally Struthers", "professor");
		this.mCourseTitle = "Computer Science";
		this.mDay = "Mon, Wed";
		this.mHour = "1:30PM - 3:30PM";
		this.mBuilding = "Harris Hall";
		this.mRoom = "Room 403";
	}

	public Person getTeacher() {
		return mTeacher;
	}

	public String getCourseTitle() {
		return mCourseTitle;
	}

	public String getDay() {
		return mDay;
	}

	public String getHour() {
		return mHour;
	}

	public String getBuilding() {
		return mBuilding;
	}

	public String getRoom() {
		return mRoom;
	}

}
