/*
 * Rebuilds a CourseDetail from a Parcel by reading fields in the order
 * AutoValue_CourseDetail.writeToParcel wrote them.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of CourseDetail.
 */
public final class CourseDetailCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel parcel) {
    // Java evaluates these arguments left to right, which keeps the reads in write order. Both
    // lists are read with CourseDetail's class loader, so their element classes must be loadable
    // from it.
    return new AutoValue_CourseDetail(parcel.readInt() == 0?parcel.readString():null, parcel.readArrayList(CourseDetail.class.getClassLoader()), parcel.readArrayList(CourseDetail.class.getClassLoader()), parcel.readInt() == 0?Long.valueOf(parcel.readLong()):null, parcel.readInt() == 0?Long.valueOf(parcel.readLong()):null, Enum.valueOf(CourseDetail.DurationType.class, parcel.readString()), parcel.readInt() == 0?parcel.readString():null);
  }

  public final Object[] newArray(int size) {
    return new AutoValue_CourseDetail[size];
  }
}
