/*
 * Common model for one discussion list row, a thread or a group, that can be sent through an
 * Android Parcel. It also carries a skeleton flag that marks placeholder rows.
 * DiscussionThreadListItem and DiscussionGroupListItem call this class's Parcel constructor and
 * writeToParcel first and then append their own fields, so the base layout must stay in a fixed
 * order. writeToParcel and the Parcel constructor must list the same fields in the same order.
 * assignedGroups, description, groupName, type, totalItemsCount, conditionalAvailabilitySettings
 * and skeletonLoading are never written, so they return to their defaults after a parcel round
 * trip.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;

import java.util.List;

public class DiscussionBaseListItem implements Parcelable {

    /**
     * Two values are used for parcelling: CourseDiscussions writes getValue() as a type tag, while
     * this class writes ordinal(). For DISCUSSION (0) and DISCUSSION_GROUP (1) the two values are
     * equal.
     */
    public enum DiscussionBaseListItemType {
        DISCUSSION(0),
        DISCUSSION_GROUP(1);

        int mValue;

        DiscussionBaseListItemType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear search over the constants; any unmatched value, such as 2, gives null.
         */
        public static DiscussionBaseListItemType fromValue(int value) {
            for (DiscussionBaseListItemType type : DiscussionBaseListItemType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public String id;
    /**
     * May be null; it is parcelled as -1 in that case.
     */
    public DiscussionBaseListItemType itemType;
    public boolean hiddenFromStudent;
    public boolean availableToStudent;
    public boolean canUpdateProgressTrackerReviewState;
    public boolean canHaveProgressTrackerReviewState;
    public boolean conditionalRelease;
    public String name;
    public Long dueDate;
    public DiscussionGradeDetail gradeDetail;
    public boolean group;
    public List<AssignedGroupsModel> assignedGroups;
    public String description;
    public String groupName;
    public ContentType type;
    public RoleMembershipType roleMembershipType;
    public int totalItemsCount;
    public ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    public boolean showNewnessIndicator;
    /**
     * A raw int, compared with ProgressTrackerState values through getValue();
     * ProgressSnackBarHandler sets it to PROGRESS_STARTED's value.
     */
    public int progressTrackerState;

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setIsSkeletonLoading(boolean isSkeletonLoading) {
        this.skeletonLoading = isSkeletonLoading;
    }

    /**
     * False unless the boolean constructor or the setter sets it; the adapter treats true as the
     * skeleton row type. It is not parcelled.
     */
    public boolean skeletonLoading = false;

    public DiscussionBaseListItem() {
    }

    /**
     * Used by the adapter for placeholder rows; every other field stays at its default, including
     * a null id.
     */
    public DiscussionBaseListItem(boolean isSkeletonLoading) {
        this.skeletonLoading = isSkeletonLoading;
    }

    public DiscussionBaseListItem(Parcel in) {
        id = in.readString();
        int itemTypeInt = in.readInt();
        // -1 maps back to null. Any other value indexes values() directly, so a value outside 0..1
        // throws ArrayIndexOutOfBoundsException.
        itemType = itemTypeInt == -1 ? null : DiscussionBaseListItemType.values()[itemTypeInt];
        hiddenFromStudent = in.readByte() != 0;
        availableToStudent = in.readByte() != 0;
        conditionalRelease = in.readByte() != 0;
        name = in.readString();
        // readValue pairs with writeValue and keeps a null due date as null, which a plain long
        // would not allow.
        dueDate = (Long) in.readValue(Long.class.getClassLoader());
        // writeParcelable accepts null, so gradeDetail may come back null.
        gradeDetail = in.readParcelable(DiscussionGradeDetail.class.getClassLoader());
        group = in.readByte() != 0;
        showNewnessIndicator = in.readByte() != 0;
        canUpdateProgressTrackerReviewState = in.readByte() != 0;
        canHaveProgressTrackerReviewState = in.readByte() != 0;
        progressTrackerState = in.readInt();
        roleMembershipType = (RoleMembershipType) in.readValue(RoleMembershipType.class.getClassLoader());
    }

    public List<AssignedGroupsModel> getAssignedGroups() {
        return assignedGroups;
    }

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return conditionalAvailabilitySettings;
    }

    public String getDescription() {
        return description;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public DiscussionGradeDetail getGradeDetail() {
        return gradeDetail;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public DiscussionBaseListItemType getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public RoleMembershipType getRoleMembershipType() {
        return roleMembershipType;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public ContentType getType() {
        return type;
    }

    public boolean isAvailableToStudent() {
        return availableToStudent;
    }

    public boolean isConditionalRelease() {
        return conditionalRelease;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isCanHaveProgressTrackerReviewState() {
        return canHaveProgressTrackerReviewState;
    }

    public boolean isCanUpdateProgressTrackerReviewState() {
        return canUpdateProgressTrackerReviewState;
    }

    public boolean isHiddenFromStudent() {
        return hiddenFromStudent;
    }

    public void setAssignedGroups(List<AssignedGroupsModel> groupName) {
        this.assignedGroups = groupName;
    }

    public int getProgressTrackerState() {
        return progressTrackerState;
    }

    public void setProgressTrackerState(int progressTrackerState) {
        this.progressTrackerState = progressTrackerState;
    }

    public void setAvailableToStudent(boolean isAvalibleForStudent) {
        this.availableToStudent = isAvalibleForStudent;
    }

    public void setCanHaveProgressTrackerReviewState(boolean canHaveProgressTrackerReviewState) {
        this.canHaveProgressTrackerReviewState = canHaveProgressTrackerReviewState;
    }

    public void setCanUpdateProgressTrackerReviewState(boolean canUpdateProgressTrackerReviewState) {
        this.canUpdateProgressTrackerReviewState = canUpdateProgressTrackerReviewState;
    }

    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public void setConditionalRelease(boolean isConditionalRelease) {
        this.conditionalRelease = isConditionalRelease;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGradeDetail(DiscussionGradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHiddenFromStudent(boolean isHiddenFromStudent) {
        this.hiddenFromStudent = isHiddenFromStudent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(boolean isGroup) {
        this.group = isGroup;
    }

    public void setItemType(DiscussionBaseListItemType listItemType) {
        this.itemType = listItemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
    }

    public void setShowNewnessIndicator(boolean isShow) {
        this.showNewnessIndicator = isShow;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    /**
     * Getter for showNewnessIndicator, named without the "is" prefix that the other boolean
     * getters use.
     */
    public boolean showNewnessIndicator() {
        return showNewnessIndicator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Writes the ordinal, not mValue; the reader indexes values() with it.
        dest.writeInt(itemType == null ? -1 : itemType.ordinal());
        dest.writeByte((byte) (hiddenFromStudent ? 1 : 0));
        dest.writeByte((byte) (availableToStudent ? 1 : 0));
        dest.writeByte((byte) (conditionalRelease ? 1 : 0));
        dest.writeString(name);
        dest.writeValue(dueDate);
        dest.writeParcelable(gradeDetail, flags);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeByte((byte) (showNewnessIndicator ? 1 : 0));
        dest.writeByte((byte) (canUpdateProgressTrackerReviewState ? 1 : 0));
        dest.writeByte((byte) (canHaveProgressTrackerReviewState ? 1 : 0));
        dest.writeInt(progressTrackerState);
        // Last base field; subclass fields follow it in the parcel.
        dest.writeValue(roleMembershipType);
    }

    public static final Creator<DiscussionBaseListItem> CREATOR = new Creator<DiscussionBaseListItem>() {
        @Override
        public DiscussionBaseListItem createFromParcel(Parcel in) {
            return new DiscussionBaseListItem(in);
        }

        @Override
        public DiscussionBaseListItem[] newArray(int size) {
            return new DiscussionBaseListItem[size];
        }
    };
}
