/*
 * Parcelable that pairs a Grade with course context: course id and name, a comment, and
 * organization and course-validity flags. The Parcel constructor reads in the order writeToParcel
 * writes: organization byte, three strings, course-valid byte, then the grade.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.EditSubmitParamsCreator;

public class GradeModel implements Parcelable {

    public static final Creator<GradeModel> CREATOR = new EditSubmitParamsCreator(28);

    public Grade grade;
    /**
     * The explicit false matches the Java default, so a new GradeModel is not an organization
     * until set.
     */
    public boolean organization = false;
    public String courseId;
    public String comment;
    public boolean courseValid;
    public String courseName;

    public GradeModel() { }

    public GradeModel(Parcel in) {
        this.organization = in.readByte() != (byte) 0;
        this.courseId = in.readString();
        this.comment = in.readString();
        this.courseName = in.readString();
        this.courseValid = in.readByte() != (byte) 0;
        // The grade comes last and may be null; readParcelable returns null for a null written
        // value.
        this.grade = in.readParcelable(Grade.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest  parcel to write to
     * @param flags add on flags for writing
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.organization ? (byte) 1 : (byte) 0);
        dest.writeString(this.courseId);
        dest.writeString(this.comment);
        dest.writeString(this.courseName);
        dest.writeByte(this.courseValid ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.grade, flags);
    }

    /**
     * Returns the String field typed as CharSequence, so callers that need a String must call
     * toString(); getCourseName does the same.
     */
    public CharSequence getComment() {
        return comment;
    }

    public String getCourseId() {
        return courseId;
    }

    public CharSequence getCourseName() {
        return courseName;
    }

    public Grade getGrade() {
        return grade;
    }

    public boolean isCourseValid() {
        return courseValid;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseValid(boolean courseValid) {
        this.courseValid = courseValid;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }
}
