/*
 * Adds Parcelable support to the value class: writeToParcel flattens the four values and CREATOR
 * rebuilds an instance by reading them back in the same order. The due event is nested as a
 * Parcelable, the course type travels as its enum name, the course name is preceded by an int null
 * marker, and the hidden flag is an int.
 */
package com.melnofen.android.bbcoursecalendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

 final class AutoValue_CourseCalendarModel extends $AutoValue_CourseCalendarModel {

    public AutoValue_CourseCalendarModel(
            @Nullable DueEvent dueEvent,
            ContentType courseType,
            @Nullable String courseName,
            boolean hiddenFromStudent) {
        super(dueEvent, courseType, courseName, hiddenFromStudent);
    }

    public static final Parcelable.Creator<AutoValue_CourseCalendarModel> CREATOR = new Parcelable.Creator<AutoValue_CourseCalendarModel>() {
        @Override
        public AutoValue_CourseCalendarModel createFromParcel(Parcel in) {
            return new AutoValue_CourseCalendarModel(
                (DueEvent) in.readParcelable(DueEvent.class.getClassLoader()),
                Enum.valueOf(ContentType.class, in.readString()),
                in.readInt() == 1 ? null : in.readString(),
                in.readInt() == 1
            );
        }

        @Override
        public AutoValue_CourseCalendarModel[] newArray(int size) {
            return new AutoValue_CourseCalendarModel[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dueEvent(), flags);
        dest.writeString(courseType().name());
        // A null name writes marker 1 and nothing else; a present name writes 0 and then the
        // string. Changing this order or encoding breaks createFromParcel.
        if (courseName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(courseName());
        }
        dest.writeInt(hiddenFromStudent() ? 1 : 0);
    }

}
