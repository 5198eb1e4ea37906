/*
 * Holds one submission: the submitting user's profile, submission and grade ids, attempt number
 * and count, a modification timestamp, an integer state, a grade and a comment flag. It is
 * parcelled field by field in one fixed order, and the Parcel constructor reads in that same
 * order.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

/**
 * A single submission of an assessment.
 */

public class SubmissionItem implements Parcelable {

    public UserProfile userProfile;
    public String submissionId;
    public int attemptNumber;
    public int totalAttemptCount;
    public long modifyTimestamp;
    public int state;
    public Grade grade;
    public String gradeId;
    public boolean hasComment;

    public SubmissionItem() {
    }

    /**
     * The reads match writeToParcel exactly: profile, submission id, two ints, long, state, grade,
     * grade id, comment byte. Any change in one sequence has to be mirrored in the other.
     */
    public SubmissionItem(Parcel in) {
        // The profile's class loader is used to load the Parcelable class named in the parcel. If
        // null was written, this returns null.
        userProfile = in.readParcelable(UserProfile.class.getClassLoader());
        submissionId = in.readString();
        attemptNumber = in.readInt();
        totalAttemptCount = in.readInt();
        modifyTimestamp = in.readLong();
        state = in.readInt();
        // The grade may be null; writeParcelable records a null marker that reads back as null
        // here.
        grade = in.readParcelable(Grade.class.getClassLoader());
        gradeId = in.readString();
        // Any nonzero byte is read as true, so only 0 gives false.
        hasComment = in.readByte() != 0;
    }

    public static final Creator<SubmissionItem> CREATOR = new Creator<SubmissionItem>() {
        @Override
        public SubmissionItem createFromParcel(Parcel in) {
            return new SubmissionItem(in);
        }

        @Override
        public SubmissionItem[] newArray(int size) {
            return new SubmissionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public int getTotalAttemptCount() {
        return totalAttemptCount;
    }

    public long getModifyTimestamp() {
        return modifyTimestamp;
    }

    public int getState() {
        return state;
    }

    public Grade getGrade() {
        return grade;
    }

    public String getGradeId() {
        return gradeId;
    }

    /**
     * The getter name carries an "is" prefix in front of the field name hasComment.
     */
    public boolean isHasComment() {
        return hasComment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userProfile, flags);
        dest.writeString(submissionId);
        dest.writeInt(attemptNumber);
        dest.writeInt(totalAttemptCount);
        dest.writeLong(modifyTimestamp);
        dest.writeInt(state);
        dest.writeParcelable(grade, flags);
        dest.writeString(gradeId);
        // Parcel writes no boolean here, so the flag travels as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (hasComment ? 1 : 0));
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public void setTotalAttemptCount(int totalAttemptCount) {
        this.totalAttemptCount = totalAttemptCount;
    }

    public void setModifyTimestamp(long modifyTimestamp) {
        this.modifyTimestamp = modifyTimestamp;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

}
