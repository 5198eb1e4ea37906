/*
 * Adds Parcel support to the CourseDetail value: writeToParcel lays the fields out in a fixed
 * order that CourseDetailCreator reads back in exactly the same order, so both must change
 * together.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.List;

final class AutoValue_CourseDetail extends $AutoValue_CourseDetail {

  /**
   * Android finds the Parcelable factory through this public static CREATOR field.
   */
  public static final Parcelable.Creator<AutoValue_CourseDetail> CREATOR = new CourseDetailCreator();

  public AutoValue_CourseDetail(
      @Nullable String dividerColor,
      @Nullable List<Instructor> instructors,
      @Nullable List<CourseSchedule> courseSchedules,
      @Nullable Long startDate,
      @Nullable Long endDate,
      DurationType durationType,
      @Nullable String courseDescription) {
    super(dividerColor, instructors, courseSchedules, startDate, endDate, durationType, courseDescription);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each nullable scalar gets a marker int first: 1 means null and nothing follows, 0 means the
    // value comes next. A null dividerColor therefore takes one int, a present one an int plus a
    // string.
    if (dividerColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(dividerColor());
    }
    dest.writeList(instructors());
    dest.writeList(courseSchedules());
    if (startDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(startDate());
    }
    if (endDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(endDate());
    }
    // The enum goes by its constant name, so reading it back needs a constant of that same name,
    // or Enum.valueOf throws.
    dest.writeString(durationType().name());
    if (courseDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(courseDescription());
    }
  }

}
