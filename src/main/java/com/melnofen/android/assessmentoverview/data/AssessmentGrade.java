/*
 * Holds the grade summary of one assessment: five counters, a due timestamp, an average grade, a
 * list of grades and a list of grade rules. It can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR sends each unparcel request to that constructor. The getters and
 * setters read and assign the public fields directly, so a list passed to a setter is the same
 * object that is later returned and parcelled.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import java.util.List;

/**
 * Data model class for the grade summary of an assessment.
 */

public class AssessmentGrade implements Parcelable {

    public int totalCount;
    public int submittedCount;
    public int gradedCount;
    public int totalSubmissionCount;
    public int gradedSubmissionCount;
    public long dueTimestamp;
    public Grade averageGrade;
    public List<Grade> gradeList;
    public List<GradeRule> gradeRules;

    public AssessmentGrade() {
    }

    /**
     * Reads five ints, one long, one nullable Grade and two typed lists, in exactly the order
     * writeToParcel writes them. A Parcel has no field names, so a field added, removed or
     * reordered on only one side shifts every later read onto the wrong bytes.
     */
    public AssessmentGrade(Parcel in) {
        totalCount = in.readInt();
        submittedCount = in.readInt();
        gradedCount = in.readInt();
        totalSubmissionCount = in.readInt();
        gradedSubmissionCount = in.readInt();
        dueTimestamp = in.readLong();
        // Grade's class loader is used to load the Parcelable class named in the parcel. If null
        // was written for averageGrade, this reads back null.
        averageGrade = in.readParcelable(Grade.class.getClassLoader());
        // If writeTypedList was given a null list, this returns null rather than an empty list. A
        // null list therefore comes back as null, and an empty list comes back as empty.
        gradeList = in.createTypedArrayList(Grade.CREATOR);
        gradeRules = in.createTypedArrayList(GradeRule.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(totalCount);
        parcel.writeInt(submittedCount);
        parcel.writeInt(gradedCount);
        parcel.writeInt(totalSubmissionCount);
        parcel.writeInt(gradedSubmissionCount);
        parcel.writeLong(dueTimestamp);
        // The same flags are passed down so the nested Grade is written under the same write
        // conditions as this object.
        parcel.writeParcelable(averageGrade, flags);
        parcel.writeTypedList(gradeList);
        parcel.writeTypedList(gradeRules);
    }

    /**
     * Parcelable requires a public static CREATOR; the platform calls it to rebuild instances and
     * arrays of this type.
     */
    public static final Creator<AssessmentGrade> CREATOR = new Creator<AssessmentGrade>() {
        @Override
        public AssessmentGrade createFromParcel(Parcel in) {
            return new AssessmentGrade(in);
        }

        @Override
        public AssessmentGrade[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new AssessmentGrade[size];
        }
    };

    public int getTotalCount() {
        return totalCount;
    }

    public int getSubmittedCount() {
        return submittedCount;
    }

    public int getGradedCount() {
        return gradedCount;
    }

    public int getTotalSubmissionCount() {
        return totalSubmissionCount;
    }

    public long getDueTimestamp() {
        return dueTimestamp;
    }

    public Grade getAverageGrade() {
        return averageGrade;
    }

    public List<Grade> getGradeList() {
        return gradeList;
    }

    public List<GradeRule> getGradeRules() {
        return gradeRules;
    }

    public int getGradedSubmissionCount() {
        return gradedSubmissionCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSubmittedCount(int submittedCount) {
        this.submittedCount = submittedCount;
    }

    public void setGradedCount(int gradedCount) {
        this.gradedCount = gradedCount;
    }

    public void setTotalSubmissionCount(int totalSubmissionCount) {
        this.totalSubmissionCount = totalSubmissionCount;
    }

    public void setGradedSubmissionCount(int gradedSubmissionCount) {
        this.gradedSubmissionCount = gradedSubmissionCount;
    }

    public void setDueTimestamp(long dueTimestamp) {
        this.dueTimestamp = dueTimestamp;
    }

    public void setAverageGrade(Grade averageGrade) {
        this.averageGrade = averageGrade;
    }

    public void setGradeList(List<Grade> gradeList) {
        this.gradeList = gradeList;
    }

    public void setGradeRules(List<GradeRule> gradeRules) {
        this.gradeRules = gradeRules;
    }

}
