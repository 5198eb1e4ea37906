/*
 * Describes content that refers to another item, adding the referenced id and type, a discussion
 * flag and a NeedLoadDetailState to the base attributes. The parcel holds the base fields followed
 * by referenceId, referenceType, discussionEnabled and needLoadDetailState. writeToParcel and the
 * Parcel constructor use that order.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import unnamed.ParcelCreatorByType;

public class CourseLinkAttribute extends ContentAttribute {
    public String referenceId;
    /**
     * Typed with the same ContentType enum as the inherited mContentType, so both are decoded from
     * the same constant order.
     */
    public ContentType referenceType;
    public boolean discussionEnabled;
    public NeedLoadDetailState needLoadDetailState;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public ContentType getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(ContentType referenceType) {
        this.referenceType = referenceType;
    }

    public NeedLoadDetailState getNeedLoadDetailState() {
        return needLoadDetailState;
    }

    public void setNeedLoadDetailState(NeedLoadDetailState needLoadDetailState) {
        this.needLoadDetailState = needLoadDetailState;
    }

    public boolean isDiscussionEnabled() {
        return discussionEnabled;
    }

    public void setDiscussionEnabled(boolean discussionEnabled) {
        this.discussionEnabled = discussionEnabled;
    }

    public CourseLinkAttribute() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.referenceId);
        // Both enum fields use the base class's encoding: ordinal, or -1 for null. Their constant
        // order is therefore part of the parcel format.
        dest.writeInt(this.referenceType == null ? -1 : this.referenceType.ordinal());
        dest.writeByte(this.discussionEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.needLoadDetailState == null ? -1 : this.needLoadDetailState.ordinal());
    }

    /**
     * Reads the four fields in write order, after super(in) has consumed the base fields. An
     * out-of-range ordinal for either enum throws ArrayIndexOutOfBoundsException.
     */
    public CourseLinkAttribute(Parcel in) {
        super(in);
        this.referenceId = in.readString();
        int tmpReferenceType = in.readInt();
        this.referenceType = tmpReferenceType == -1 ? null : ContentType.values()[tmpReferenceType];
        this.discussionEnabled = in.readByte() != 0;
        int tmpNeedLoadDetailState = in.readInt();
        this.needLoadDetailState = tmpNeedLoadDetailState == -1 ? null : NeedLoadDetailState.values()[tmpNeedLoadDetailState];
    }

    public static final Parcelable.Creator<CourseLinkAttribute> CREATOR = new ParcelCreatorByType(16);
}
