/*
 * Mutable holder for a grade, a title and a list of grade items. It is filled through setters
 * after the no-argument constructor, or rebuilt from a Parcel. Reading and writing use the same
 * order: grade, title, then the typed list.
 */
package com.melnofen.android.bbcoursegrades.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.gradelist.CourseGradeContentData;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

import unnamed.ParcelCreatorByType;

public class CourseGrades implements Parcelable{

	public Grade grade;
	public String title;

	public List<CourseGradeContentData> gradeItems;


	public CourseGrades() {

	}

	/**
	 * Fields are read in writeToParcel's order, and each list element is rebuilt through its own
	 * CREATOR.
	 */
	public CourseGrades(Parcel in) {
		grade = in.readParcelable(Grade.class.getClassLoader());
		title = in.readString();
		// This pairs with writeTypedList below, so a list written as null comes back as null
		// rather than empty.
		gradeItems = in.createTypedArrayList(CourseGradeContentData.CREATOR);
	}

	public Grade getGrade() {
		return grade;
	}

	public List<CourseGradeContentData> getGradeItems() {
		return gradeItems;
	}

	public String getTitle() {
		return title;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setGradeItems(List<CourseGradeContentData> gradeItems) {
		this.gradeItems = gradeItems;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(grade, flags);
		dest.writeString(title);
		dest.writeTypedList(gradeItems);
	}

	public static final Creator<CourseGrades> CREATOR = new ParcelCreatorByType(15);
}
