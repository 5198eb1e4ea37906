/*
 * Gathers everything shown for one assessment: its grade summary, its submissions grouped by grade
 * status, a content id, a post-grade strategy and a status. Nested objects are parcelled through
 * their own CREATORs. The two enums are stored as ordinals, with -1 standing for null.
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data model class for assessment.
 */

public class AssessmentOverview implements Parcelable {

    public AssessmentGrade assessmentGrade;
    public List<SubmissionGroup> submissionGroups;
    public String contentId;
    public PostGradeStrategy postStrategy;
    public AssessmentStatus assessmentStatus;

    public AssessmentOverview() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: grade summary, groups, content id,
     * strategy ordinal, status ordinal.
     */
    public AssessmentOverview(Parcel in) {
        assessmentGrade = in.readParcelable(AssessmentGrade.class.getClassLoader());
        submissionGroups = in.createTypedArrayList(SubmissionGroup.CREATOR);
        contentId = in.readString();
        // A value of -1 marks a null strategy. Any other value is used as an index into values(),
        // so an ordinal of 1 maps back to the second declared constant. This only holds if both
        // sides declare the constants in the same order. An out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        int tmpPostStrategy = in.readInt();
        this.postStrategy = tmpPostStrategy == -1 ? null : PostGradeStrategy.values()[tmpPostStrategy];
        // Uses the same -1 sentinel and ordinal lookup as the strategy field above.
        int tmpAssessmentStatus = in.readInt();
        this.assessmentStatus = tmpAssessmentStatus == -1 ? null : AssessmentStatus.values()[tmpAssessmentStatus];
    }

    public static final Creator<AssessmentOverview> CREATOR = new Creator<AssessmentOverview>() {
        @Override
        public AssessmentOverview createFromParcel(Parcel in) {
            return new AssessmentOverview(in);
        }

        @Override
        public AssessmentOverview[] newArray(int size) {
            return new AssessmentOverview[size];
        }
    };

    public AssessmentGrade getAssessmentGrade() {
        return assessmentGrade;
    }

    public List<SubmissionGroup> getSubmissionGroups() {
        return submissionGroups;
    }

    public String getContentId() {
        return contentId;
    }

    public PostGradeStrategy getPostStrategy() {
        return postStrategy;
    }

    public AssessmentStatus getAssessmentStatus() {
        return assessmentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(assessmentGrade, flags);
        dest.writeTypedList(submissionGroups);
        dest.writeString(contentId);
        // Null is written as -1 so the constructor can tell it apart from ordinal 0, which is a
        // real constant.
        dest.writeInt(this.postStrategy == null ? -1 : this.postStrategy.ordinal());
        dest.writeInt(this.assessmentStatus == null ? -1 : this.assessmentStatus.ordinal());
    }

    public void setAssessmentGrade(AssessmentGrade assessmentGrade) {
        this.assessmentGrade = assessmentGrade;
    }

    public void setSubmissionGroups(List<SubmissionGroup> submissionGroups) {
        this.submissionGroups = submissionGroups;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPostStrategy(PostGradeStrategy postStrategy) {
        this.postStrategy = postStrategy;
    }

    public void setAssessmentStatus(AssessmentStatus assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

}
