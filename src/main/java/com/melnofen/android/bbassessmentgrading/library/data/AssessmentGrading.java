/*
 * Holds one assessment's grading data as a mutable Parcelable bean with public fields and matching
 * accessors: a grade, a due date as a nullable Long, column and course-work ids, instruction text,
 * submission info and a content attribute. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so the two must change together. equals and hashCode cover the
 * same six fields and both leave the content attribute out, which keeps them consistent with each
 * other.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.Objects;

import unnamed.ParcelableModelCreator;

public class AssessmentGrading
    implements Parcelable, Cloneable
{

    public AssessmentGrading()
    {
    }

    /**
     * Reads, in order: grade, due date, column id, course-work id, instruction, submission,
     * content attribute. Adding, dropping or reordering a read shifts every field after it, so any
     * change must be mirrored in writeToParcel.
     */
    public AssessmentGrading(Parcel parcel)
    {
        mGrade = (Grade)parcel.readParcelable(Grade.class.getClassLoader());
        // readValue pairs with writeValue, so a due date written as null comes back as null.
        mDueDate = (Long)parcel.readValue(Long.class.getClassLoader());
        mColumnId = parcel.readString();
        mCourseWorkId = parcel.readString();
        mInstruction = parcel.readString();
        mSubmission = (SubmissionInfo)parcel.readParcelable(SubmissionInfo.class.getClassLoader());
        mContentAttribute = (ContentAttribute)parcel.readParcelable(ContentAttribute.class.getClassLoader());
    }

    public int describeContents()
    {
        return 0;
    }

    // The content attribute is not part of equality.
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an AssessmentGrading, which keeps equals symmetric.
        if(obj == null || getClass() != obj.getClass())
            return false;
        AssessmentGrading assessmentgrading = (AssessmentGrading)obj;
        // Objects.equals treats two nulls as equal, so two instances whose compared fields are all
        // null are equal.
        if(!Objects.equals(mGrade, assessmentgrading.mGrade) || !Objects.equals(mDueDate, assessmentgrading.mDueDate) || !Objects.equals(mColumnId, assessmentgrading.mColumnId) || !Objects.equals(mCourseWorkId, assessmentgrading.mCourseWorkId) || !Objects.equals(mInstruction, assessmentgrading.mInstruction))
            return false;
        if(!Objects.equals(mSubmission, assessmentgrading.mSubmission))
            return false;
        return true;
    }

    public String getColumnId()
    {
        return mColumnId;
    }

    public ContentAttribute getContentAttribute()
    {
        return mContentAttribute;
    }

    public String getCourseWorkId()
    {
        return mCourseWorkId;
    }

    public Long getDueDate()
    {
        return mDueDate;
    }

    public Grade getGrade()
    {
        return mGrade;
    }

    public String getInstruction()
    {
        return mInstruction;
    }

    public SubmissionInfo getSubmission()
    {
        return mSubmission;
    }

    /**
     * Hashes the same six fields that equals compares; with all six null, Arrays.hashCode starts
     * at 1 and multiplies by 31 six times, giving 31^6 = 887503681. If the content attribute is
     * added here, it must also be added to equals, or equal objects could get different hashes.
     */
    public int hashCode()
    {
        return Objects.hash(new Object[] {
            mGrade, mDueDate, mColumnId, mCourseWorkId, mInstruction, mSubmission
        });
    }

    public void setColumnId(String columnId)
    {
        mColumnId = columnId;
    }

    public void setContentAttribute(ContentAttribute contentattribute)
    {
        mContentAttribute = contentattribute;
    }

    public void setCourseWorkId(String courseWorkId)
    {
        mCourseWorkId = courseWorkId;
    }

    public void setDueDate(Long dueDate)
    {
        mDueDate = dueDate;
    }

    public void setGrade(Grade grade)
    {
        mGrade = grade;
    }

    public void setInstruction(String instruction)
    {
        mInstruction = instruction;
    }

    public void setSubmission(SubmissionInfo submissioninfo)
    {
        mSubmission = submissioninfo;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("AssessmentGrading{");
        stringbuilder.append("mGrade=");
        stringbuilder.append(mGrade);
        stringbuilder.append(", mDueDate=");
        stringbuilder.append(mDueDate);
        stringbuilder.append(", mColumnId='");
        stringbuilder.append(mColumnId);
        stringbuilder.append('\'');
        stringbuilder.append(", mCourseWorkId='");
        stringbuilder.append(mCourseWorkId);
        stringbuilder.append('\'');
        stringbuilder.append(", mInstruction='");
        stringbuilder.append(mInstruction);
        stringbuilder.append('\'');
        stringbuilder.append(", mSubmission=");
        stringbuilder.append(mSubmission);
        stringbuilder.append(", mContentAttribute=");
        stringbuilder.append(mContentAttribute);
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and passes flags on to
     * each nested parcelable.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeParcelable(mGrade, flags);
        parcel.writeValue(mDueDate);
        parcel.writeString(mColumnId);
        parcel.writeString(mCourseWorkId);
        parcel.writeString(mInstruction);
        parcel.writeParcelable(mSubmission, flags);
        parcel.writeParcelable(mContentAttribute, flags);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<AssessmentGrading> CREATOR = new ParcelableModelCreator(6);
    /**
     * The fields are public, so callers can set them without the setters, and no value is
     * validated.
     */
    public String mColumnId;
    public ContentAttribute mContentAttribute;
    public String mCourseWorkId;
    public Long mDueDate;
    public Grade mGrade;
    public String mInstruction;
    public SubmissionInfo mSubmission;

}
