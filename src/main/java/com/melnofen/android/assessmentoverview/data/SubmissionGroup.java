/*
 * Groups submission items under one grade status. The status is parcelled as its ordinal, with -1
 * for null, followed by the item list. The constructor reads them back in that order.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

/**
 * Submission items of an assessment grouped by grade status.
 */

public class SubmissionGroup implements Parcelable {

    public GradeStatus gradeStatus;
    public List<SubmissionItem> items;

    /**
     * Leaves items null; callers must call setItems before anything iterates getItems.
     */
    public SubmissionGroup(GradeStatus status) {
        gradeStatus = status;
    }

    public SubmissionGroup() {
    }

    /**
     * A status of -1 becomes null. Any other value indexes GradeStatus.values(), so that enum's
     * constant order must be the same on both the writing and reading side. The status comes
     * before the items, as in writeToParcel.
     */
    public SubmissionGroup(Parcel in) {
        int tmpGradeStatus = in.readInt();
        this.gradeStatus = tmpGradeStatus == -1 ? null : GradeStatus.values()[tmpGradeStatus];
        items = in.createTypedArrayList(SubmissionItem.CREATOR);
    }

    public static final Creator<SubmissionGroup> CREATOR = new Creator<SubmissionGroup>() {
        @Override
        public SubmissionGroup createFromParcel(Parcel in) {
            return new SubmissionGroup(in);
        }

        @Override
        public SubmissionGroup[] newArray(int size) {
            return new SubmissionGroup[size];
        }
    };

    public GradeStatus getGradeStatus() {
        return gradeStatus;
    }

    public List<SubmissionItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing -1 for null keeps ordinal 0 free to mean the first declared status.
        dest.writeInt(this.gradeStatus == null ? -1 : this.gradeStatus.ordinal());
        dest.writeTypedList(items);
    }

    public void setGradeStatus(GradeStatus gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public void setItems(List<SubmissionItem> items) {
        this.items = items;
    }

}
