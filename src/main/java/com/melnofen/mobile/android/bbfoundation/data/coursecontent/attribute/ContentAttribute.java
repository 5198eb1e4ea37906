/*
 * Base model for an item of course content: identity, title text, view URL, content and state
 * types, due and availability times, and three display flags. Each field has a plain getter and
 * setter, and the class itself is parcelable. Subclasses extend writeToParcel by calling super
 * first and then appending their own fields. Their Parcel constructors call super(in) first, so
 * the base fields occupy the front of the parcel in the order written here.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;

import unnamed.ParcelableModelCreator;

public class ContentAttribute implements Parcelable {
    protected String mContentId;

    protected boolean mEnable;

    protected StateType mStateType;

    protected String mTitle;

    protected String mSubTitle;

    protected String mViewURL;

    protected ContentType mContentType;

    /**
     * Due and availability times are boxed Longs so that null can mean no value. They are parceled
     * with writeValue to keep that null.
     */
    protected Long mDueDate;

    protected Long mAvailableStartDate;

    protected Long mAvailableEndDate;

    /**
     * Although it is declared after the other fields, columnId is parceled second, right after
     * mContentId.
     */
    public String columnId;

    // Warning flag in content
    protected boolean mIsWarning;

    protected boolean mIsGroup;

    protected boolean mIsMultiAttachment;

    public ContentAttribute() {}

    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String mContentId) {
        this.mContentId = mContentId;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    public StateType getStateType() {
        return mStateType;
    }

    public void setStateType(StateType mStateType) {
        this.mStateType = mStateType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getViewURL() {
        return mViewURL;
    }
    public void setViewURL(String viewURL) {
        mViewURL = viewURL;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public void setContentType(ContentType mContentType) {
        this.mContentType = mContentType;
    }

    public Long getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Long mDueDate) {
        this.mDueDate = mDueDate;
    }

    public Long getAvailableStartDate() {
        return mAvailableStartDate;
    }

    public Long getAvailableEndDate() {
        return mAvailableEndDate;
    }

    public void setAvailableStartDate(Long availableStartDate) {
        this.mAvailableStartDate = availableStartDate;
    }

    public void setAvailableEndDate(Long availableEndDate) {
        this.mAvailableEndDate = availableEndDate;
    }

    public boolean isWarning() {
        return mIsWarning;
    }

    public void setWarning(boolean isWarning) {
        this.mIsWarning = isWarning;
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.mIsGroup = isGroup;
    }

    public boolean isMultiAttachment() {
        return mIsMultiAttachment;
    }

    public void setMultiAttachment(boolean multiAttachment) {
        mIsMultiAttachment = multiAttachment;
    }
    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mContentId);
        dest.writeString(this.columnId);
        // Booleans go out as single bytes, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.mEnable ? (byte) 1 : (byte) 0);
        // A null enum is encoded as -1 and any other as its ordinal(), so inserting or reordering
        // StateType or ContentType constants changes what an existing parcel decodes to.
        dest.writeInt(this.mStateType == null ? -1 : this.mStateType.ordinal());
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mViewURL);
        dest.writeInt(this.mContentType == null ? -1 : this.mContentType.ordinal());
        dest.writeValue(this.mDueDate);
        dest.writeValue(this.mAvailableStartDate);
        dest.writeValue(this.mAvailableEndDate);
        dest.writeByte(this.mIsWarning ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsMultiAttachment? (byte) 1 : (byte) 0);
    }

    public ContentAttribute(Parcel in) {
        this.mContentId = in.readString();
        this.columnId = in.readString();
        this.mEnable = in.readByte() != 0;
        int tmpMStateType = in.readInt();
        // A stored ordinal outside StateType.values() throws ArrayIndexOutOfBoundsException, while
        // -1 yields null.
        this.mStateType = tmpMStateType == -1 ? null : StateType.values()[tmpMStateType];
        this.mTitle = in.readString();
        this.mSubTitle = in.readString();
        this.mViewURL = in.readString();
        int tmpMContentType = in.readInt();
        this.mContentType = tmpMContentType == -1 ? null : ContentType.values()[tmpMContentType];
        // readValue returns null for a value that was written as null, so missing dates survive
        // the round trip.
        this.mDueDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mAvailableStartDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mAvailableEndDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mIsWarning = in.readByte() != 0;
        this.mIsGroup = in.readByte() != 0;
        this.mIsMultiAttachment = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContentAttribute> CREATOR = new ParcelableModelCreator(25);
}
