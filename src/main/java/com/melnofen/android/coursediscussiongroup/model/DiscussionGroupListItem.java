/*
 * Group-level list item that adds a desc string after the inherited base fields. Both parcel
 * methods call the superclass first, so desc always follows assignedGroups in the parcel. desc is
 * separate from the inherited description field.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class DiscussionGroupListItem extends DiscussionBaseListItem {
    public String desc;

    public static final Parcelable.Creator<DiscussionGroupListItem> CREATOR = new EditSubmitParamsCreator(7);

    public DiscussionGroupListItem(Parcel in) {
        super(in);
        desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest  parcel to write to
     * @param flags add on flags for writing
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(desc);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DiscussionGroupListItem() {
    }
}
