/*
 * Holds the data for one discussion group: the group's own list item, the thread items under it,
 * and a set of permission and view-state flags, with Parcelable support so the whole object can be
 * written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor share one fixed
 * order: three permission bytes, then the group item, then the thread list. Only those five values
 * cross a parcel; every other flag is false on a rebuilt copy and must be set again if it matters.
 * Fields are public and also reachable through plain getters and setters.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelCreatorByType;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class CourseDiscussionGroup implements Parcelable {

    // Android's Parcelable contract requires this public static CREATOR field, and unparcelling
    // goes through it.
    public static final Parcelable.Creator<CourseDiscussionGroup> CREATOR = new ParcelCreatorByType(10);

    //discussion group info
    public DiscussionGroupListItem discussionGroup;

    // closed and instSettingsSupported are not parcelled, so both are false on an unparcelled
    // copy.
    public boolean closed;

    public boolean instSettingsSupported;

    /**
     * Indicate a thread can be created in the discussion
     */
    public boolean canCreateThread;

    /**
     * Indicate the current user can make responses anonymously in this forum
     */
    public boolean allowsAnonymous;

    /**
     * Indicate the discussion requires first thought
     */
    public boolean requiresFirstThought;

    /**
     * Indicate the progress tracking is enabled.
     */
    public boolean progressTrackingEnabled;

    //Discussion view types
    //contentExpandedStatus// "false" for collapsed content, "true" for expanded
    public boolean contentExpandedStatus, gradeExpandedStatus, feedbackExpandedStatus, descriptionExpanded;
    // allowEdit, allowDelete, allowDeleteWithNoReplies and allowAttachment, like the
    // expanded-status flags above, are left out of the parcel and come back false.
    public boolean allowEdit;
    public boolean allowDelete;
    public boolean allowDeleteWithNoReplies;

    public boolean allowAttachment;

    // Null after the no-argument constructor, while the Parcel constructor always assigns a fresh
    // ArrayList, so readers must handle both states.
    public List<DiscussionThreadListItem> items;


    public CourseDiscussionGroup() {
    }

    public CourseDiscussionGroup(Parcel in) {
        // Read order must match writeToParcel exactly: one byte per flag with nonzero meaning
        // true, then the group item, then the list; reordering either side shifts every later
        // value.
        canCreateThread = in.readByte() != 0;
        allowsAnonymous = in.readByte() != 0;
        requiresFirstThought = in.readByte() != 0;
        // readParcelable loads the class named in the parcel and returns null where a null group
        // was written.
        discussionGroup = in.readParcelable(DiscussionGroupListItem.class.getClassLoader());
        items = new ArrayList<DiscussionThreadListItem>();
        // readList appends into the new list, loading each element with DiscussionThreadListItem's
        // class loader.
        in.readList(items, DiscussionThreadListItem.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte each: canCreateThread=true, allowsAnonymous=false,
        // requiresFirstThought=true gives bytes 1, 0, 1.
        dest.writeByte((byte) (canCreateThread ? 1 : 0));
        dest.writeByte((byte) (allowsAnonymous ? 1 : 0));
        dest.writeByte((byte) (requiresFirstThought ? 1 : 0));
        dest.writeParcelable(discussionGroup, flags);
        // writeList stores the size and then each element with its class name, so each thread
        // item's own writeToParcel decides its layout.
        dest.writeList(items);
    }

    public DiscussionGroupListItem getDiscussionGroup() {

        return discussionGroup;
    }

    public List<DiscussionThreadListItem> getItems() {
        return items;
    }

    public boolean isAllowAttachment() {
        return allowAttachment;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public boolean isAllowDeleteWithNoReplies() {
        return allowDeleteWithNoReplies;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public boolean isAllowsAnonymous() {
        return allowsAnonymous;
    }

    public boolean isCanCreateThread() {
        return canCreateThread;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isContentExpandedStatus() {
        return contentExpandedStatus;
    }

    public boolean isDescriptionExpanded() {
        return descriptionExpanded;
    }

    public boolean isFeedbackExpandedStatus() {
        return feedbackExpandedStatus;
    }

    public boolean isGradeExpandedStatus() {
        return gradeExpandedStatus;
    }

    public boolean isInstSettingsSupported() {
        return instSettingsSupported;
    }

    public boolean isIsProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public boolean isRequiresFirstThought() {
        return requiresFirstThought;
    }

    public void setAllowAttachment(boolean allowAttachment) {
        this.allowAttachment = allowAttachment;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public void setAllowDeleteWithNoReplies(boolean allowDeleteWithNoReplies) {
        this.allowDeleteWithNoReplies = allowDeleteWithNoReplies;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setAllowsAnonymous(boolean allowsAnonymous) {
        this.allowsAnonymous = allowsAnonymous;
    }

    public void setCanCreateThread(boolean canCreateThread) {
        this.canCreateThread = canCreateThread;
    }

    public void setContentExpandedStatus(boolean contentExpandedStatus) {
        this.contentExpandedStatus = contentExpandedStatus;
    }

    public void setDescriptionExpanded(boolean descriptionExpanded) {
        this.descriptionExpanded = descriptionExpanded;
    }

    public void setDiscussionGroup(DiscussionGroupListItem discussionGroup) {
        this.discussionGroup = discussionGroup;
    }

    public void setFeedbackExpandedStatus(boolean feedbackExpandedStatus) {
        this.feedbackExpandedStatus = feedbackExpandedStatus;
    }

    public void setGradeExpandedStatus(boolean gradeExpandedStatus) {
        this.gradeExpandedStatus = gradeExpandedStatus;
    }

    public void setInstSettingsSupported(boolean instSettingsSupported) {
        this.instSettingsSupported = instSettingsSupported;
    }

    // closed is set only through setIsClosed or direct assignment; there is no setClosed.
    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public void setIsProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public void setItems(List<DiscussionThreadListItem> items) {
        this.items = items;
    }

    public void setRequiresFirstThought(boolean requiresFirstThought) {
        this.requiresFirstThought = requiresFirstThought;
    }
}
