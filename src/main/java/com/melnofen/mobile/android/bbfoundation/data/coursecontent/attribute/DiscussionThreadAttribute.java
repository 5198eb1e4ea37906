/*
 * Adds discussion-thread data to the base content attributes: group and thread ids, a discussion
 * flag, a NEW/DEFAULT/COMMENTED state and three timestamps. Fields are set through setters or
 * restored from a Parcel. After the base fields, the layout is state, discussionEnabled,
 * createdAt, commentedAt, lastActivityAt, groupId and threadId, and writeToParcel and the Parcel
 * constructor keep that order in step.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class DiscussionThreadAttribute extends ContentAttribute {

    /**
     * fromValue matches on mValue, while parceling stores ordinal(). The two coincide (0, 1, 2)
     * because the constants are declared in value order.
     */
    public enum DiscussionThreadState {
        NEW(0),
        DEFAULT(1),
        COMMENTED(2);

        int mValue;

        DiscussionThreadState(int mValue) {
            this.mValue = mValue;
        }

        /**
         * Returns null for any value other than 0, 1 or 2. For example, fromValue(2) gives
         * COMMENTED and fromValue(3) gives null.
         */
        public static DiscussionThreadState fromValue(int value) {
            for(DiscussionThreadState state : DiscussionThreadState.values()) {
                if(state.mValue == value) {
                    return state;
                }
            }
            return null;
        }
    }

    public String groupId;
    public boolean discussionEnabled;
    public DiscussionThreadState discussionThreadState;
    public String threadId;
    public Long createdAt;
    public Long commentedAt;
    /**
     * lastActivityAt has no getter or setter here. It is reached only through the public field,
     * and it is still parceled.
     */
    public Long lastActivityAt;

    public DiscussionThreadAttribute() {}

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

    public DiscussionThreadState getDiscussionThreadState() {
        return discussionThreadState;
    }

    public void setDiscussionThreadState(DiscussionThreadState discussionThreadState) {
        this.discussionThreadState = discussionThreadState;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getCommentedAt() {
        return commentedAt;
    }

    public void setCommentedAt(Long commentedAt) {
        this.commentedAt = commentedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The parcel order differs from the field declaration order: the state ordinal (-1 for
        // null) comes first and the two id strings come last.
        dest.writeInt(this.discussionThreadState == null ? -1 : this.discussionThreadState.ordinal());
        dest.writeByte(this.discussionEnabled ? (byte) 1 : (byte ) 0);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.commentedAt);
        dest.writeValue(this.lastActivityAt);
        dest.writeString(this.groupId);
        dest.writeString(this.threadId);
    }

    /**
     * Boxed timestamps come back as null when they were written as null, because writeValue and
     * readValue record the null.
     */
    public DiscussionThreadAttribute(Parcel in) {
        super(in);
        int tmpState = in.readInt();
        this.discussionThreadState = tmpState == -1 ? null : DiscussionThreadState.values()[tmpState];
        this.discussionEnabled = in.readByte() != 0;
        this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
        this.commentedAt = (Long) in.readValue(Long.class.getClassLoader());
        this.lastActivityAt = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = in.readString();
        this.threadId = in.readString();
    }

    public static final Parcelable.Creator<DiscussionThreadAttribute> CREATOR = new EditSubmitParamsCreator(10);
}
