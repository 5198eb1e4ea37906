/*
 * Base Parcelable record shared by discussion group and thread list items: an id, three visibility
 * flags, a name, a due date, grade detail, description, group name and assigned groups.
 * writeToParcel and the Parcel constructor use one fixed order. Subclasses call super first and
 * then append their own fields, so a field added here shifts every subclass's data and must go
 * into both methods at the same position. itemType is not parcelled and is null on a rebuilt copy.
 */
package com.melnofen.android.coursediscussiongroup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;

import java.util.List;

import unnamed.EditSubmitParamsCreator;

public class DiscussionBaseListItem implements Parcelable {

    /**
     * Android requires this CREATOR field; each subclass declares its own, which hides this one
     * for that type.
     */
    public static final Parcelable.Creator<DiscussionBaseListItem> CREATOR = new EditSubmitParamsCreator(0);

    public DiscussionBaseListItem(Parcel in) {
        // Strings may be null; readString returns null wherever writeString wrote null.
        id = in.readString();
        hiddenFromStudent = in.readByte() != 0;
        availableToStudent = in.readByte() != 0;
        conditionalRelease = in.readByte() != 0;
        name = in.readString();
        // dueDate is a raw long with no unit conversion here; it is 0 when never set, both on a
        // new object and after a round trip.
        dueDate = in.readLong();
        gradeDetail = in.readParcelable(DiscussionGroupGradeDetail.class.getClassLoader());
        description = in.readString();
        groupName = in.readString();
        // createTypedArrayList returns null when a null list was written, so a missing
        // assignedGroups stays null rather than becoming empty.
        assignedGroups = in.createTypedArrayList(AssignedGroupsModel.CREATOR);
    }

    /**
     * @param dest  parcel to write to
     * @param flags additional flags about how the object should be written
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (hiddenFromStudent ? 1 : 0));
        dest.writeByte((byte) (availableToStudent ? 1 : 0));
        dest.writeByte((byte) (conditionalRelease ? 1 : 0));
        dest.writeString(name);
        dest.writeLong(dueDate);
        dest.writeParcelable(gradeDetail, flags);
        dest.writeString(description);
        dest.writeString(groupName);
        // writeTypedList omits each element's class name, so elements can be rebuilt only as
        // AssignedGroupsModel through its CREATOR.
        dest.writeTypedList(assignedGroups);
    }

    public DiscussionBaseListItem() {
    }

    /**
     * @return Integer that describe the type of object that follows
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Set only by setItemType or direct assignment; it is not part of the parcel.
     */
    public DiscussionBaseListItemType itemType;

    public String id;
    public boolean hiddenFromStudent;
    public boolean availableToStudent;
    public boolean conditionalRelease;
    public String name;
    public long dueDate;

    public DiscussionGroupGradeDetail gradeDetail;

    public String description;

    public String groupName;

    public List<AssignedGroupsModel> assignedGroups;

    public List<AssignedGroupsModel> getAssignedGroups() {
        return assignedGroups;
    }

    public String getDescription() {
        return description;
    }

    public long getDueDate() {
        return dueDate;
    }

    public DiscussionGroupGradeDetail getGradeDetail() {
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

    public boolean isAvailableToStudent() {
        return availableToStudent;
    }

    public boolean isConditionalRelease() {
        return conditionalRelease;
    }

    public boolean isHiddenFromStudent() {
        return hiddenFromStudent;
    }

    public void setAssignedGroups(List<AssignedGroupsModel> assignedGroups) {
        this.assignedGroups = assignedGroups;
    }

    public void setAvailableToStudent(boolean availableToStudent) {
        this.availableToStudent = availableToStudent;
    }

    public void setConditionalRelease(boolean conditionalRelease) {
        this.conditionalRelease = conditionalRelease;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGradeDetail(DiscussionGroupGradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHiddenFromStudent(boolean hiddenFromStudent) {
        this.hiddenFromStudent = hiddenFromStudent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(DiscussionBaseListItemType itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
