/*
 * Lists the grading states of an item, each with an integer code that serves both for lookup and
 * as its parcel form, so the codes, not the declaration order, must stay stable.
 */
package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Grade status
 */
public enum GradeStatus implements Parcelable {
    NEEDS_GRADING(0),
    GRADED(1),
    POSTED(2),
    NOT_YET_SUBMITTED(3);

    private final int mValue;

    GradeStatus(int value) {
        mValue = value;
    }

    /**
     * Gets the status from the value passed in
     *
     * @param value integer value of the grading status
     * @return A {@link GradeStatus}
     */
    public static GradeStatus fromValue(int value) {
        for (GradeStatus gradeStatus : GradeStatus.values()) {
            if (gradeStatus.value() == value) {
                return gradeStatus;
            }
        }

        // Unknown codes fall back to NOT_YET_SUBMITTED rather than null; for example 7 matches no
        // constant and yields NOT_YET_SUBMITTED.
        return NOT_YET_SUBMITTED;
    }

    public static final Creator<GradeStatus> CREATOR = new Creator<GradeStatus>() {
        @Override
        public GradeStatus createFromParcel(Parcel in) {
            // Decoding goes through fromValue, so a parcel holding an unknown code still yields a
            // status.
            return GradeStatus.fromValue(in.readInt());
        }

        @Override
        public GradeStatus[] newArray(int size) {
            return new GradeStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int value() {
        return mValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue);
    }
}
