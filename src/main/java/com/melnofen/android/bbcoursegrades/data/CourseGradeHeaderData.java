/*
 * Holds an optional grade, title and subtitle as an immutable value that can be written to and
 * rebuilt from a Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them: grade, title, subtitle.
 */
package com.melnofen.android.bbcoursegrades.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.ParcelCreatorByType;

public class CourseGradeHeaderData implements Parcelable {

    public final Grade grade;
    public final String title;
    public final String subtitle;

    public CourseGradeHeaderData(Parcel in) {
        // The read order must match writeToParcel exactly, because changing the order on either
        // side shifts every later field.
        grade = in.readParcelable(Grade.class.getClassLoader());
        title = in.readString();
        subtitle = in.readString();
    }

    public CourseGradeHeaderData(@Nullable Grade grade, @Nullable String title, @Nullable String subtitle) {
        this.grade = grade;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null grade still round-trips, because writeParcelable writes a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(grade, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    @Nullable
    public Grade getGrade() {
        return grade;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public static final Creator<CourseGradeHeaderData> CREATOR = new ParcelCreatorByType(14);
}
