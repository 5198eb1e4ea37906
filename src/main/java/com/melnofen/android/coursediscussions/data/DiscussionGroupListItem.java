/*
 * Group row model that adds a parent folder id and a thread count to the base row. Its parcel
 * layout is the base fields followed by these two. CourseDiscussions uses this class's loader when
 * an item's type value is 1.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;

public class DiscussionGroupListItem extends DiscussionBaseListItem {
    public String parentFolderId;
    public Integer numberOfThreads;

    public DiscussionGroupListItem(Parcel in) {
        // The base fields come first in the parcel, so super must read before these two fields.
        super(in);
        parentFolderId = in.readString();
        // readValue allows a null thread count, matching writeValue in writeToParcel.
        numberOfThreads = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public DiscussionGroupListItem() {
    }

    public Integer getNumberOfThreads() {
        return numberOfThreads;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setNumberOfThreads(Integer numberOfThreads) {
        this.numberOfThreads = numberOfThreads;
    }

    public void setParentFolderId(String folderId) {
        parentFolderId = folderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, matching the Parcel constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeString(parentFolderId);
        dest.writeValue(numberOfThreads);
    }

    public static final Creator<DiscussionGroupListItem> CREATOR = new Creator<DiscussionGroupListItem>() {
        @Override
        public DiscussionGroupListItem createFromParcel(Parcel in) {
            return new DiscussionGroupListItem(in);
        }

        @Override
        public DiscussionGroupListItem[] newArray(int size) {
            return new DiscussionGroupListItem[size];
        }
    };
}
