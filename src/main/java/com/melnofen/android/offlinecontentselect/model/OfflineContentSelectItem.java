/*
 * Describes one selectable piece of course content, with its type, ID, title, selection status and
 * attribute, and carries it between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, with both enums sent as ordinals
 * and -1 for null.
 */
package com.melnofen.android.offlinecontentselect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import unnamed.ParcelCreator;

public class OfflineContentSelectItem implements Parcelable {
    public ContentType type;
    public String contentId;
    public String title;
    public SelectStatus selectStatus;
    public ContentAttribute attribute;

    public ContentAttribute getAttribute() {
        return attribute;
    }


    public String getContentId() {
        return contentId;
    }

    public SelectStatus getSelectStatus() {
        return selectStatus;
    }

    public String getTitle() {
        return title;
    }

    public ContentType getType() {
        return type;
    }

    public void setAttribute(ContentAttribute attribute) {
        this.attribute = attribute;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setSelectStatus(SelectStatus selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OfflineContentSelectItem() {

    }

    public OfflineContentSelectItem(Parcel in) {
        int tmpType = in.readInt();
        // The stored value is an ordinal, so it maps back correctly only while ContentType keeps
        // the same constant order on both sides; -1 restores null.
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        this.contentId = in.readString();
        this.title = in.readString();
        int tmpSelectStatus = in.readInt();
        this.selectStatus = tmpSelectStatus == -1 ? null : SelectStatus.values()[tmpSelectStatus];
        // ContentAttribute's class loader is passed so the nested Parcelable can be instantiated
        // when the parcel is read.
        this.attribute = in.readParcelable(ContentAttribute.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfflineContentSelectItem> CREATOR = new ParcelCreator(24);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor: type, contentId,
        // title, selectStatus, attribute.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeInt(this.selectStatus == null ? -1 : this.selectStatus.ordinal());
        dest.writeParcelable(this.attribute, flags);
    }
}
