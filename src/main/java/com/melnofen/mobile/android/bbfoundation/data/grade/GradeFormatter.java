/*
 * Carries number-formatting settings for a grade: a total digit limit, integer and fraction digit
 * limits, and a java.math.RoundingMode. It is a Parcelable so that it can be written inside a
 * Grade, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.RoundingMode;

public class GradeFormatter implements Parcelable, Cloneable {
    public int mMaximumDigits;

    public int mMaxIntegerDigits;

    public int mMaxFractionDigits;

    public RoundingMode mRoundingMode;

    public static final Creator<GradeFormatter> CREATOR = new Creator<GradeFormatter>() {
        @Override
        public GradeFormatter createFromParcel(Parcel in) {
            return new GradeFormatter(in);
        }

        @Override
        public GradeFormatter[] newArray(int size) {
            return new GradeFormatter[size];
        }
    };

    /**
     * Leaves all three digit limits at 0 and the rounding mode null until the setters are called.
     */
    public GradeFormatter() {
    }

    public GradeFormatter(Parcel in) {
        int tmpMRoundingMode = in.readInt();
        // -1 stands for a null mode; otherwise the int indexes RoundingMode.values(), so 4 gives
        // HALF_UP.
        mRoundingMode = tmpMRoundingMode == -1 ? null : RoundingMode.values()[tmpMRoundingMode];
        mMaximumDigits = in.readInt();
        mMaxIntegerDigits = in.readInt();
        mMaxFractionDigits = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMaxFractionDigits() {
        return mMaxFractionDigits;
    }

    public int getMaxIntegerDigits() {
        return mMaxIntegerDigits;
    }

    public int getMaximumDigits() {
        return mMaximumDigits;
    }

    public RoundingMode getRoundingMode() {
        return mRoundingMode;
    }

    public void setMaxFractionDigits(int maxFractionDigits) {
        mMaxFractionDigits = maxFractionDigits;
    }

    public void setMaxIntegerDigits(int maxIntegerDigits) {
        mMaxIntegerDigits = maxIntegerDigits;
    }

    public void setMaximumDigits(int maximumDigits) {
        mMaximumDigits = maximumDigits;
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        mRoundingMode = roundingMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the rounding mode first as its ordinal, then the three limits, matching the read
        // order in the Parcel constructor.
        dest.writeInt(mRoundingMode == null ? -1 : mRoundingMode.ordinal());
        dest.writeInt(mMaximumDigits);
        dest.writeInt(mMaxIntegerDigits);
        dest.writeInt(mMaxFractionDigits);
    }
}
