/*
 * Grading details for a discussion item: a raw grade, a grade model, the graded date, a grading
 * criteria id, a grade comment and a graded flag, all carried through a Parcel. The read and write
 * orders match field by field and end with the graded byte, so any change must be mirrored in both
 * methods.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.EditSubmitParamsCreator;

public class DiscussionGroupGradeDetail implements Parcelable {

    /**
     * Reached through getGradingCriteriaId and setGradingCriteriaId, which drop the m prefix.
     */
    public String mGradingCriteriaId;

    public DiscussionGradeComment comment ;

    public boolean graded;

    /**
     * A long that stays 0 when no date was set or parcelled.
     */
    public long gradedDate;

    public Grade gradeInfo;
    public GradeModel gradeModel;

    public static final Parcelable.Creator<DiscussionGroupGradeDetail> CREATOR = new EditSubmitParamsCreator(5);

    public DiscussionGroupGradeDetail(Parcel in) {
        gradeInfo = in.readParcelable(Grade.class.getClassLoader());
        gradeModel = in.readParcelable(Grade.class.getClassLoader());
        gradedDate = in.readLong();
        mGradingCriteriaId = in.readString();
        // The comment may be null; readParcelable returns null where writeParcelable was given
        // null.
        comment = in.readParcelable(DiscussionGradeComment.class.getClassLoader());
        // Written as 1 or 0, so == 1 gives the same result as a != 0 test for data from
        // writeToParcel.
        graded = in.readByte() == 1;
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
        dest.writeParcelable(this.gradeInfo, flags);
        dest.writeParcelable(this.gradeModel, flags);
        dest.writeLong(this.gradedDate);
        dest.writeString(this.mGradingCriteriaId);
        dest.writeParcelable(this.comment, flags);
        dest.writeByte((byte) (graded ? 1 : 0));
    }

    public DiscussionGroupGradeDetail() {
    }

    public DiscussionGradeComment getComment() {
        return comment;
    }

    public Grade getGradeInfo() {
        return gradeInfo;
    }

    public GradeModel getGradeModel() {
        return gradeModel;
    }

    public long getGradedDate() {
        return gradedDate;
    }

    public String getGradingCriteriaId() {
        return mGradingCriteriaId;
    }

    public boolean isGraded() {
        return graded;
    }

    public void setComment(DiscussionGradeComment comment) {
        this.comment = comment;
    }

    public void setGradeInfo(Grade gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setGradeModel(GradeModel gradeModel) {
        this.gradeModel = gradeModel;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    public void setGradedDate(long gradedDate) {
        this.gradedDate = gradedDate;
    }

    public void setGradingCriteriaId(String mGradingCriteriaId) {
        this.mGradingCriteriaId = mGradingCriteriaId;
    }
}
