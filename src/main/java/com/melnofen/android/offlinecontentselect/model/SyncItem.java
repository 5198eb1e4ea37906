/*
 * Carries the ID, type and selection status of one content item as a Parcelable, writing contentId
 * first and then both enums as ordinals with -1 for null; the Parcel constructor reads them back
 * in that same order.
 */
package com.melnofen.android.offlinecontentselect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import unnamed.ParcelableCreator;

public class SyncItem implements Parcelable {
    public String contentId;
    public ContentType type;
    public SelectStatus selectStatus;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // selectStatus is sent by ordinal, not by mId, so SelectStatus.values() on the reading
        // side must list its constants in the same order.
        dest.writeInt(this.selectStatus == null ? -1 : this.selectStatus.ordinal());
    }

    public SyncItem() {
    }

    public SyncItem(Parcel in) {
        this.contentId = in.readString();
        int tmpType = in.readInt();
        // For example, a written -1 gives a null type, and 0 gives the first ContentType constant.
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        int tmpSelectStatus = in.readInt();
        this.selectStatus = tmpSelectStatus == -1 ? null : SelectStatus.values()[tmpSelectStatus];
    }

    public static final Parcelable.Creator<SyncItem> CREATOR = new ParcelableCreator(18);


    public String getContentId() {
        return contentId;
    }


    public SelectStatus getSelectStatus() {
        return selectStatus;
    }


    public ContentType getType() {
        return type;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setSelectStatus(SelectStatus selectStatus) {
        this.selectStatus = selectStatus;
    }


    public void setType(ContentType type) {
        this.type = type;
    }
}
