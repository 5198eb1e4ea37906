/*
 * Holds one course content entry's type, attributes and optional grade, so that a list item can
 * render it and it can travel between components as a Parcelable. The fields are written to and
 * read from a Parcel in a fixed order: grade, then attribute, then the type as an int ordinal.
 */
package com.melnofen.android.bbcoursegrades.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class CourseGradeContentData implements Parcelable {
    @Nullable
    private Grade grade;
    @NonNull
    private ContentAttribute contentAttribute;
    @NonNull
    private ContentType contentType;

    public void setGrade(@Nullable Grade grade) {
        this.grade = grade;
    }

    public void setContentAttribute(@NonNull ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setContentType(@NonNull ContentType contentType) {
        this.contentType = contentType;
    }

    public CourseGradeContentData(@NonNull ContentType contentType, @NonNull ContentAttribute contentAttribute, @Nullable Grade grade) {
        this.grade = grade;
        this.contentAttribute = contentAttribute;
        this.contentType = contentType;
    }

    @Nullable
    public Grade getGrade() {
        return grade;
    }

    @NonNull
    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    @NonNull
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.grade, flags);
        dest.writeParcelable(this.contentAttribute, flags);
        // The content type is stored by its enum ordinal, with -1 for null; for example, the third
        // constant is written as 2. Reordering the ContentType constants changes what
        // already-written ordinals decode to.
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
    }

    protected CourseGradeContentData(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly, because Parcel values are
        // positional and have no names.
        this.grade = in.readParcelable(Grade.class.getClassLoader());
        this.contentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        int tmpContentType = in.readInt();
        // -1 restores null, and any other value indexes values(), so an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
    }

    /**
     * The Parcelable contract requires this, so Android can rebuild instances and arrays from a
     * Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CourseGradeContentData> CREATOR = new Parcelable.Creator<CourseGradeContentData>() {
        @Override
        public CourseGradeContentData createFromParcel(Parcel source) {
            return new CourseGradeContentData(source);
        }

        @Override
        public CourseGradeContentData[] newArray(int size) {
            return new CourseGradeContentData[size];
        }
    };
}
