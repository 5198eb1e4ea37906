/*
 * Adds a graded flag, a group id and a discussion-enabled flag to the base content attributes.
 * After the base fields, the parcel holds graded as a byte, groupId as a string and
 * discussionEnabled as a byte. The Parcel constructor reads them back in that order.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class DiscussionGroupAttribute extends ContentAttribute {
    public boolean graded;
    public String groupId;
    public boolean discussionEnabled;

    public DiscussionGroupAttribute() {}

    public boolean isGraded() {
        return graded;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isDiscussionEnabled() {
        return discussionEnabled;
    }

    public void setDiscussionEnabled(boolean discussionEnabled) {
        this.discussionEnabled = discussionEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two boolean bytes sit on either side of groupId. Reordering any of these three
        // writes needs the same change in the Parcel constructor, or the string and byte reads
        // fall out of step.
        dest.writeByte(graded ? (byte) 1 : (byte) 0);
        dest.writeString(groupId);
        dest.writeByte(discussionEnabled ? (byte) 1 : (byte) 0 );
    }

    public DiscussionGroupAttribute(Parcel in) {
        super(in);
        this.graded = in.readByte() != 0;
        this.groupId = in.readString();
        this.discussionEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiscussionGroupAttribute> CREATOR = new EditSubmitParamsCreator(4);
}
