/*
 * Carries one course's grade, comment and name across Android Parcels so it can travel in Bundles
 * and Intents. writeToParcel and the Parcel constructor must handle the same six values in the
 * same order: the organization byte, courseId, comment, courseName, the courseValid byte, and then
 * the nested Grade.
 */
package com.melnofen.android.bbgrades.student.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.EditSubmitParamsCreator;

public class GradeModel implements Parcelable
{
    /**
     * Android uses this to rebuild instances from a Parcel; how it builds them is defined in
     * EditSubmitParamsCreator.
     */
    public static final Creator<GradeModel> CREATOR = new EditSubmitParamsCreator(29);
    public boolean organization;
    public String courseId;
    public String comment;
    public String courseName;
    public boolean courseValid;
    public Grade grade;

    public GradeModel(Parcel parcel)
    {
        // Booleans come back as bytes, and any nonzero byte is true, which matches the 1 or 0
        // written below.
        organization = parcel.readByte() != 0;
        courseId = parcel.readString();
        comment = parcel.readString();
        courseName = parcel.readString();
        courseValid = parcel.readByte() != 0;
        // Grade's own class loader is passed so that the nested Parcelable's class can be found
        // when unparceling.
        grade = parcel.readParcelable(Grade.class.getClassLoader());
    }

    public GradeModel()
    {
    }

    public boolean isCourseValid()
    {
        return courseValid;
    }

    public void setCourseValid(boolean courseValid)
    {
        this.courseValid = courseValid;
    }

    /**
     * The String field is returned typed as CharSequence, so callers that need a String must
     * convert it.
     */
    public CharSequence getCourseName()
    {
        return courseName;
    }

    public void setCourseName(String sourceInief)
    {
        courseName = sourceInief;
    }

    public Grade getGrade()
    {
        return grade;
    }

    public void setGrade(Grade grade)
    {
        this.grade = grade;
    }

    public CharSequence getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getCourseId()
    {
        return courseId;
    }

    public void setCourseId(String courseId)
    {
        this.courseId = courseId;
    }

    public boolean isOrganization()
    {
        return organization;
    }

    public void setOrganization(boolean organization)
    {
        this.organization = organization;
    }

    @Override
    public int describeContents()
    {
        // 0 means there are no file descriptors among the marshalled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte((byte) (organization ? 1 : 0));
        dest.writeString(courseId);
        dest.writeString(comment);
        dest.writeString(courseName);
        dest.writeByte((byte) (courseValid ? 1 : 0));
        dest.writeParcelable(grade, flags);
    }
}
