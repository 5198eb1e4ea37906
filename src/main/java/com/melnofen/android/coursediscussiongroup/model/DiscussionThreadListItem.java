/*
 * List item for one discussion thread, extending the base item with ownership, comment count,
 * newness, progress-tracker and role-membership fields. The parcel layout is the base fields
 * first, then eleven values in the order writeToParcel writes them. The Parcel constructor reads
 * them back in that same order after super(in).
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import unnamed.EditSubmitParamsCreator;

public class DiscussionThreadListItem extends DiscussionBaseListItem {

    public String contentId;
    /**
     * totalCommentCount is copied as is with no bounds check; it is 0 on a new object.
     */
    public int totalCommentCount;
    public String groupId;
    public String displayOwnerName;
    public boolean anonymous;
    public boolean selfCreate;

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
        // super must run first because the Parcel constructor calls super(in) before reading these
        // values.
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeInt(totalCommentCount);
        dest.writeString(groupId);
        dest.writeString(displayOwnerName);
        // Five flags follow, one byte each with 1 for true, read back with != 0.
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeByte((byte) (selfCreate ? 1 : 0));
        dest.writeByte((byte) (showNewnessIndicator ? 1 : 0));
        dest.writeByte((byte) (canUpdateProgressTrackerReviewState ? 1 : 0));
        dest.writeByte((byte) (canHaveProgressTrackerReviewState ? 1 : 0));
        // Stored as a plain int with no range check, so any value written comes back unchanged.
        dest.writeInt(progressTrackerState);
        // writeValue records a type tag with the value, so a null roleMembershipType is allowed
        // and round-trips as null.
        dest.writeValue(roleMembershipType);
    }

    public DiscussionThreadListItem(Parcel in) {
        super(in);
        contentId = in.readString();
        totalCommentCount = in.readInt();
        groupId = in.readString();
        displayOwnerName = in.readString();
        anonymous = in.readByte() != 0;
        selfCreate = in.readByte() != 0;
        showNewnessIndicator = in.readByte() != 0;
        canUpdateProgressTrackerReviewState = in.readByte() != 0;
        canHaveProgressTrackerReviewState = in.readByte() != 0;
        progressTrackerState = in.readInt();
        // readValue returns the stored object, which is cast here; a value of any other type would
        // fail the cast with ClassCastException.
        roleMembershipType = (RoleMembershipType) in.readValue(RoleMembershipType.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscussionThreadListItem> CREATOR = new EditSubmitParamsCreator(14);

    public DiscussionThreadListItem() {
    }

    /**
     * Read through showNewnessIndicator(), a method sharing the field's name, rather than through
     * an is-prefixed getter.
     */
    public boolean showNewnessIndicator;

    /**
     * Progress tracker
     */
    public boolean canUpdateProgressTrackerReviewState;
    public boolean canHaveProgressTrackerReviewState;
    /**
     * Integer state whose meanings are not defined in this class; it is 0 when unset.
     */
    public int progressTrackerState;

    public RoleMembershipType roleMembershipType;

    public String getContentId() {
        return contentId;
    }

    public String getDisplayOwnerName() {
        return displayOwnerName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getProgressTrackerState() {
        return progressTrackerState;
    }

    public RoleMembershipType getRoleMembershipType() {
        return roleMembershipType;
    }

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isCanHaveProgressTrackerReviewState() {
        return canHaveProgressTrackerReviewState;
    }

    public boolean isCanUpdateProgressTrackerReviewState() {
        return canUpdateProgressTrackerReviewState;
    }

    public boolean isSelfCreate() {
        return selfCreate;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCanUpdateProgressTrackerReviewState(boolean canUpdateProgressTrackerReviewState) {
        this.canUpdateProgressTrackerReviewState = canUpdateProgressTrackerReviewState;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDisplayOwnerName(String displayOwnerName) {
        this.displayOwnerName = displayOwnerName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The setter name carries an Is prefix, while the getter is
     * isCanHaveProgressTrackerReviewState.
     */
    public void setIsCanHaveProgressTrackerReviewState(boolean canHaveProgressTrackerReviewState) {
        this.canHaveProgressTrackerReviewState = canHaveProgressTrackerReviewState;
    }

    public void setProgressTrackerState(int progressTrackerState) {
        this.progressTrackerState = progressTrackerState;
    }

    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
    }

    public void setSelfCreate(boolean selfCreate) {
        this.selfCreate = selfCreate;
    }

    public void setShowNewnessIndicator(boolean showNewnessIndicator) {
        this.showNewnessIndicator = showNewnessIndicator;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public boolean showNewnessIndicator() {
        return showNewnessIndicator;
    }
}
