/*
 * Extends the shared content attributes with one nullable text value, mContent, and can be seeded
 * from an existing ContentAttribute. Parceling appends mContent after the base fields, and the
 * Parcel constructor reads it back from the same position.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.ParcelableModelCreator;

public class CalculatedGradeAttribute extends ContentAttribute implements Parcelable {
    @Nullable
    public String mContent;

    public CalculatedGradeAttribute() {}

    /**
     * Copies the due date, subtitle, enable flag, state type, title, view URL and content type.
     * The content id, column id, availability dates and the warning, group and multi-attachment
     * flags keep their defaults, and mContent starts null.
     */
    public CalculatedGradeAttribute(ContentAttribute contentAttribute) {
        setDueDate(contentAttribute.getDueDate());
        setSubTitle(contentAttribute.getSubTitle());
        setEnable(contentAttribute.isEnable());
        setStateType(contentAttribute.getStateType());
        setTitle(contentAttribute.getTitle());
        setViewURL(contentAttribute.getViewURL());
        setContentType(contentAttribute.getContentType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mContent);
    }

    public CalculatedGradeAttribute(Parcel in) {
        super(in);
        this.mContent = in.readString();
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    public void setContent(@Nullable String mContent) {
        this.mContent = mContent;
    }

    public static final Parcelable.Creator<CalculatedGradeAttribute> CREATOR = new ParcelableModelCreator(19);
}
