/*
 * Holds a grade result for a discussion thread: the grade, the graded date, a grading criteria id
 * and an attached comment. It is carried across Android parcels. writeToParcel and the Parcel
 * constructor use the order gradeInfo, gradedDate, gradingCriteriaId, comment, which differs from
 * the declaration order, and both must change together.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.EditSubmitParamsCreator;

public class DiscussionThreadGradeDetail implements Parcelable {
    public String gradingCriteriaId;
    public Grade gradeInfo;
    /**
     * gradedDate is kept and parcelled as a raw long with no conversion.
     */
    public long gradedDate;
    public DiscussionGradeComment comment;


    public String getGradingCriteriaId() {
        return gradingCriteriaId;
    }

    public void setGradingCriteriaId(String gradingCriteriaId) {
        this.gradingCriteriaId = gradingCriteriaId;
    }

    public Grade getGradeInfo() {
        return gradeInfo;
    }

    public void setGradeInfo(Grade gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public long getGradedDate() {
        return gradedDate;
    }

    public void setGradedDate(long gradedDate) {
        this.gradedDate = gradedDate;
    }

    public DiscussionGradeComment getComment() {
        return comment;
    }

    public void setComment(DiscussionGradeComment comment) {
        this.comment = comment;
    }

    public DiscussionThreadGradeDetail() {
    }

    public DiscussionThreadGradeDetail(Parcel in) {
        // Nested Parcelables are rebuilt through readParcelable with their own class loaders; a
        // null grade or comment written by writeToParcel reads back as null.
        this.gradeInfo = in.readParcelable(Grade.class.getClassLoader());
        this.gradedDate = in.readLong();
        this.gradingCriteriaId = in.readString();
        // The comment's bytes come from DiscussionGradeComment.writeToParcel, so a change to that
        // class's field order alters this parcel's contents too.
        this.comment = in.readParcelable(DiscussionGradeComment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gradeInfo, flags);
        dest.writeLong(this.gradedDate);
        dest.writeString(this.gradingCriteriaId);
        dest.writeParcelable(this.comment, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DiscussionThreadGradeDetail> CREATOR = new EditSubmitParamsCreator(12);
}
