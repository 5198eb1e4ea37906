/*
 * Thread row model that adds a content id, an anonymity flag, the owner's display name, a
 * self-created flag, a comment count and a group id to the base row. Its parcel layout is the base
 * fields followed by these six fields, in the same order in the constructor and in writeToParcel.
 * ProgressSnackBarHandler casts adapter items to this type to read contentId when reporting
 * progress completion.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;

public class DiscussionThreadListItem extends DiscussionBaseListItem {

    public String contentId;
    public boolean anonymous;
    public String displayOwnerName;
    public boolean selfCreate;
    public Integer totalCommentCount;
    public String groupId;

    public DiscussionThreadListItem(Parcel in) {
        super(in);
        // Read order must match writeToParcel after the base fields: group id, comment count,
        // content id, anonymous, owner name, self-created.
        groupId = in.readString();
        // A nullable Integer, so it goes through readValue and writeValue rather than readInt.
        totalCommentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        contentId = in.readString();
        anonymous = in.readByte() != 0;
        displayOwnerName = in.readString();
        selfCreate = in.readByte() != 0;
    }

    public DiscussionThreadListItem() {
    }

    /**
     * Separate from the inherited getId(): the adapter's getItemData matches on getId, while
     * progress reports send this value.
     */
    public String getContentId() {
        return contentId;
    }

    public String getDisplayOwnerName() {
        return displayOwnerName;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getTotalCommentCount() {
        return totalCommentCount;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isSelfCreate() {
        return selfCreate;
    }

    public void setAnonymous(boolean isAnonymous) {
        anonymous = isAnonymous;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDisplayOwnerName(String name) {
        displayOwnerName = name;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSelfCreate(boolean isSelfCreated) {
        selfCreate = isSelfCreated;
    }

    public void setTotalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, matching the Parcel constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeString(groupId);
        dest.writeValue(totalCommentCount);
        dest.writeString(contentId);
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeString(displayOwnerName);
        dest.writeByte((byte) (selfCreate ? 1 : 0));
    }

    public static final Creator<DiscussionThreadListItem> CREATOR = new Creator<DiscussionThreadListItem>() {
        @Override
        public DiscussionThreadListItem createFromParcel(Parcel in) {
            return new DiscussionThreadListItem(in);
        }

        @Override
        public DiscussionThreadListItem[] newArray(int size) {
            return new DiscussionThreadListItem[size];
        }
    };
}
