/*
 * Writes an Instructor to a Parcel as two null-marked strings and an int flag, in the order
 * InstructorCreator reads them.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Instructor extends $AutoValue_Instructor {

  public static final Parcelable.Creator<AutoValue_Instructor> CREATOR = new InstructorCreator();

  public AutoValue_Instructor(
      @Nullable String username,
      @Nullable String title,
      boolean highlighted) {
    super(username, title, highlighted);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A marker of 1 stands for null with no string after it; 0 is followed by the username.
    if (username() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(username());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    // true becomes 1 and false 0; the reader treats only 1 as true.
    dest.writeInt(highlight() ? 1 : 0);
  }

}
