/*
 * Holds one grade-list row, made of a content type, the content attribute it came from and an
 * optional grade, and can be written to an Android Parcel. The fields are public and also
 * settable, and the no-argument constructor leaves all three null.
 */
package com.melnofen.android.gradelist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.ParcelCreatorByType;

public class CourseGradeContentData implements Parcelable {
    public static final Creator<CourseGradeContentData> CREATOR = new ParcelCreatorByType(13);
    public ContentAttribute contentAttribute;
    public ContentType contentType;
    public Grade grade;

    public CourseGradeContentData(ContentType contentType, ContentAttribute contentAttribute, Grade grade) {
        this.grade = grade;
        this.contentAttribute = contentAttribute;
        this.contentType = contentType;
    }

    public CourseGradeContentData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public ContentAttribute getContentAttribute() {
        return this.contentAttribute;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    @NonNull
    public ContentType getContentType() {
        return this.contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public Grade getGrade() {
        return this.grade;
    }

    public void setGrade(@Nullable Grade grade) {
        this.grade = grade;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the order grade, content attribute, then content-type ordinal, and
        // any reader of the parcel must read them back in that same order.
        parcel.writeParcelable(this.grade, i);
        parcel.writeParcelable(this.contentAttribute, i);
        // Only the enum ordinal is stored, so reordering the ContentType constants changes which
        // type a stored number maps to.
        ContentType contentType = this.contentType;
        // -1 marks a missing content type
        parcel.writeInt(contentType == null ? -1 : contentType.ordinal());
    }
}
