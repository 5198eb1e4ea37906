/*
 * Extends a course content attribute with an optional content string and lets it travel in a
 * Parcel. The copy constructor takes the shown base properties from another attribute and leaves
 * the content null. Parcel writing and reading go in one fixed order: the base fields first, then
 * the content string.
 */
package com.melnofen.android.bbcoursegrades.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

public class CalculatedGradeAttribute extends ContentAttribute implements Parcelable {
    @Nullable
    public String mContent;

    public CalculatedGradeAttribute() {
    }

    /**
     * Copies due date, subtitle, enabled flag, state type, title, view URL and content type;
     * mContent is not copied and stays null until setContent is called.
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

    public CalculatedGradeAttribute(Parcel in) {
        // The base fields must be read before readString so the order matches writeToParcel;
        // reversing either side would shift every value.
        super(in);
        mContent = in.readString();
    }

    public static final Creator<CalculatedGradeAttribute> CREATOR = new Creator<CalculatedGradeAttribute>() {
        @Override
        public CalculatedGradeAttribute createFromParcel(Parcel in) {
            return new CalculatedGradeAttribute(in);
        }

        @Override
        public CalculatedGradeAttribute[] newArray(int size) {
            return new CalculatedGradeAttribute[size];
        }
    };

    @Nullable
    public String getContent() {
        return mContent;
    }

    public void setContent(@Nullable String content) {
        mContent = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, so the extra string sits last in the parcel, where
        // the Parcel constructor expects it.
        super.writeToParcel(dest, flags);
        dest.writeString(mContent);
    }
}
