package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to create a GradeType.
 */

public final  class GradeTypeCreator implements Parcelable.Creator {
    /**
     * method to create a gradetype from a parcel
     * @return GradeType
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Expects the ordinal written by GradeType.writeToParcel. An out-of-range int, including
        // -1, throws ArrayIndexOutOfBoundsException.
        return Grade.GradeType.values()[in.readInt()];
    }

    @Override
    public final Object[] newArray(int size) {
        return new Grade.GradeType[size];
    }
}
