/*
 * Reads an Instructor back from a Parcel in the order AutoValue_Instructor wrote it: the
 * marker-guarded username, the marker-guarded title, then the flag int.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstructorCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel parcel) {
    // Only an int of exactly 1 yields true.
    return new AutoValue_Instructor(parcel.readInt() == 0?parcel.readString():null, parcel.readInt() == 0?parcel.readString():null, parcel.readInt() == 1);
  }

  public final Object[] newArray(int size) {
    return new AutoValue_Instructor[size];
  }
}
