/*
 * Parcelable model of one submission on the grading screen, with public fields and matching
 * getters and setters. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so any field added, removed or reordered must change both methods together, or
 * every later field is read from the wrong position. Booleans travel as single bytes, lists as
 * typed lists, and grades, statuses and criteria as nested Parcelables.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

import unnamed.ParcelableCreator;

/**
 * One student's submission as the grading screen needs it: who and when, its blocks and files,
 * and its grades (current and override), grade rules and rubric state.
 */
public class SubmissionInfo implements Parcelable {

    public String mSubmissionId;
    public String mUserName;
    public boolean mAccommodation;
    public long mSubmitDate;
    public List<SubmissionBlock> mBlocks;
    public List<SubmissionAttachment> mAttachments;
    public Grade mCurrentGrade;
    public GradeStatus mCurrentGradeStatus;
    public Grade mOverrideGrade;
    public GradeStatus mOverrideGradeStatus;
    public List<GradeRule> mGradeRules;
    public boolean mFeedbackCompleted;
    public boolean mRubricGrading;
    public boolean mCanOverrideRubric;
    public boolean mAllowRubricGrading;
    public boolean mMultipleCriteria;
    public GradingCriteria mCurrentGradingCriteria;

    /**
     * The no-argument constructor leaves every field at its Java default, so lists and nested
     * objects start out null.
     */
    public SubmissionInfo() {
    }

    /**
     * Builds an instance from a parcel written by writeToParcel; the class loaders given to
     * readParcelable let the nested grade, status and criteria classes be found.
     */
    public SubmissionInfo(Parcel parcel) {
        mSubmissionId = parcel.readString();
        mUserName = parcel.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each boolean.
        mAccommodation = parcel.readByte() != 0;
        mSubmitDate = parcel.readLong();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // readers of mBlocks, mAttachments and mGradeRules must allow null.
        mBlocks = parcel.createTypedArrayList(SubmissionBlock.CREATOR);
        mAttachments = parcel.createTypedArrayList(SubmissionAttachment.CREATOR);
        // writeParcelable accepts null and readParcelable returns null for it, so the grade,
        // status and criteria fields may be null after a round trip.
        mCurrentGrade = parcel.readParcelable(Grade.class.getClassLoader());
        mCurrentGradeStatus = parcel.readParcelable(GradeStatus.class.getClassLoader());
        mOverrideGrade = parcel.readParcelable(Grade.class.getClassLoader());
        mOverrideGradeStatus = parcel.readParcelable(GradeStatus.class.getClassLoader());
        mGradeRules = parcel.createTypedArrayList(GradeRule.CREATOR);
        mFeedbackCompleted = parcel.readByte() != 0;
        mRubricGrading = parcel.readByte() != 0;
        mCanOverrideRubric = parcel.readByte() != 0;
        mAllowRubricGrading = parcel.readByte() != 0;
        mMultipleCriteria = parcel.readByte() != 0;
        mCurrentGradingCriteria = parcel.readParcelable(GradingCriteria.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSubmissionId);
        dest.writeString(mUserName);
        dest.writeByte((byte) (mAccommodation ? 1 : 0));
        dest.writeLong(mSubmitDate);
        // Each list element is written through its own writeToParcel, to be rebuilt by the CREATOR
        // named in the constructor.
        dest.writeTypedList(mBlocks);
        dest.writeTypedList(mAttachments);
        // writeParcelable stores the class name with each nested object, which lets readParcelable
        // pick its type on the way back.
        dest.writeParcelable(mCurrentGrade, flags);
        dest.writeParcelable(mCurrentGradeStatus, flags);
        dest.writeParcelable(mOverrideGrade, flags);
        dest.writeParcelable(mOverrideGradeStatus, flags);
        dest.writeTypedList(mGradeRules);
        dest.writeByte((byte) (mFeedbackCompleted ? 1 : 0));
        dest.writeByte((byte) (mRubricGrading ? 1 : 0));
        dest.writeByte((byte) (mCanOverrideRubric ? 1 : 0));
        dest.writeByte((byte) (mAllowRubricGrading ? 1 : 0));
        dest.writeByte((byte) (mMultipleCriteria ? 1 : 0));
        dest.writeParcelable(mCurrentGradingCriteria, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubmissionId() { return mSubmissionId; }

    public void setSubmissionId(String submissionId) { mSubmissionId = submissionId; }

    public String getUserName() { return mUserName; }

    public void setUserName(String userName) { mUserName = userName; }

    public boolean isAccommodation() { return mAccommodation; }

    public void setAccommodation(boolean accommodation) { mAccommodation = accommodation; }

    public long getSubmitDate() { return mSubmitDate; }

    public void setSubmitDate(long submitDate) { mSubmitDate = submitDate; }

    public List<SubmissionBlock> getBlocks() { return mBlocks; }

    public void setBlocks(List<SubmissionBlock> blocks) { mBlocks = blocks; }

    public List<SubmissionAttachment> getAttachments() { return mAttachments; }

    public void setAttachments(List<SubmissionAttachment> attachments) { mAttachments = attachments; }

    public Grade getCurrentGrade() { return mCurrentGrade; }

    public void setCurrentGrade(Grade currentGrade) { mCurrentGrade = currentGrade; }

    public GradeStatus getCurrentGradeStatus() { return mCurrentGradeStatus; }

    public void setCurrentGradeStatus(GradeStatus currentGradeStatus) { mCurrentGradeStatus = currentGradeStatus; }

    public Grade getOverrideGrade() { return mOverrideGrade; }

    public void setOverrideGrade(Grade overrideGrade) { mOverrideGrade = overrideGrade; }

    public GradeStatus getOverrideGradeStatus() { return mOverrideGradeStatus; }

    public void setOverrideGradeStatus(GradeStatus overrideGradeStatus) { mOverrideGradeStatus = overrideGradeStatus; }

    public List<GradeRule> getGradeRules() { return mGradeRules; }

    public void setGradeRules(List<GradeRule> gradeRules) { mGradeRules = gradeRules; }

    public boolean isFeedbackCompleted() { return mFeedbackCompleted; }

    public void setFeedbackCompleted(boolean feedbackCompleted) { mFeedbackCompleted = feedbackCompleted; }

    public boolean isRubricGrading() { return mRubricGrading; }

    public void setRubricGrading(boolean rubricGrading) { mRubricGrading = rubricGrading; }

    public boolean isCanOverrideRubric() { return mCanOverrideRubric; }

    public void setCanOverrideRubric(boolean canOverrideRubric) { mCanOverrideRubric = canOverrideRubric; }

    public boolean isAllowRubricGrading() { return mAllowRubricGrading; }

    public void setAllowRubricGrading(boolean allowRubricGrading) { mAllowRubricGrading = allowRubricGrading; }

    public boolean isMultipleCriteria() { return mMultipleCriteria; }

    public void setMultipleCriteria(boolean multipleCriteria) { mMultipleCriteria = multipleCriteria; }

    public GradingCriteria getCurrentGradingCriteria() { return mCurrentGradingCriteria; }

    public void setCurrentGradingCriteria(GradingCriteria currentGradingCriteria) { mCurrentGradingCriteria = currentGradingCriteria; }

    /**
     * Android finds the static CREATOR field by name to rebuild parcelled instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SubmissionInfo> CREATOR = new ParcelableCreator(16);
}
