/*
 * Parcelable creator for GradeInfo.GradeImpl. createFromParcel starts from an empty grade and lets
 * its clone method fill it from the parcel, and newArray returns a typed array of the requested
 * size.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a grade written by GradeInfo.GradeImpl.writeToParcel.
 */
public class GradeImplCreator implements Parcelable.Creator<GradeInfo.GradeImpl> {
    @Override
    public GradeInfo.GradeImpl createFromParcel(Parcel in) {
        return new GradeInfo.GradeImpl().clone(in);
    }

    @Override
    public GradeInfo.GradeImpl[] newArray(int size) {
        return new GradeInfo.GradeImpl[size];
    }
}
