/*
 * Extends the foundation document attribute with a file size and carries it across Android parcels
 * by appending the size after the parent's own fields.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import unnamed.ParcelableModelCreator;

/**
 * Attachment attribute
 */

public class AttachmentAttribute extends DocumentAttribute {

    public double fileSize;

    public AttachmentAttribute() {
    }

    /**
     * The parent's fields must be read first and the double last, as writeToParcel writes them;
     * reading in another order would misread every field.
     */
    public AttachmentAttribute(Parcel in) {
        super(in);
        this.fileSize = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.fileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DiscussionPost uses this creator to rebuild its attachments list from a parcel.
     */
    public static final Parcelable.Creator<AttachmentAttribute> CREATOR = new ParcelableModelCreator(13);

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
