/*
 * Records the outcome of posting grades by sorting submission items into a success list and a
 * failure list. Both lists are parcelled as typed lists of SubmissionItem, the success list first.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GradePostingResult implements Parcelable {

    public List<SubmissionItem> successItems;
    public List<SubmissionItem> failedItems;

    public GradePostingResult() {
    }

    /**
     * Reads the success list first and then the failure list, matching writeToParcel. A list
     * written as null reads back as null.
     */
    public GradePostingResult(Parcel in) {
        successItems = in.createTypedArrayList(SubmissionItem.CREATOR);
        failedItems = in.createTypedArrayList(SubmissionItem.CREATOR);
    }

    public static final Creator<GradePostingResult> CREATOR = new Creator<GradePostingResult>() {
        @Override
        public GradePostingResult createFromParcel(Parcel in) {
            return new GradePostingResult(in);
        }

        @Override
        public GradePostingResult[] newArray(int size) {
            return new GradePostingResult[size];
        }
    };

    public List<SubmissionItem> getSuccessItems() {
        return successItems;
    }

    public List<SubmissionItem> getFailedItems() {
        return failedItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would silently exchange successes
        // and failures.
        dest.writeTypedList(successItems);
        dest.writeTypedList(failedItems);
    }

    public void setSuccessItems(List<SubmissionItem> successItems) {
        this.successItems = successItems;
    }

    public void setFailedItems(List<SubmissionItem> failedItems) {
        this.failedItems = failedItems;
    }
}
