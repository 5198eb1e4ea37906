/*
 * Rebuilds `GradeInfo.GradeImpl` objects from a Parcel by calling `clone(Parcel)` on a fresh
 * instance, and sizes arrays of that type.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class GradeInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return (new GradeInfo.GradeImpl()).clone(parcel);
    }

    @Override
    public Object[] newArray(int paramInt) {
        return new GradeInfo.GradeImpl[paramInt];
    }
}
