package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableModelCreator;

/**
 * One group assigned to a discussion, with its post and reply counts and newness flag.
 */
public class AssignedGroupsModel implements Parcelable {
  public String  groupTitle;
  public String  groupId;
  public String  groupAssociationId;
  public int     postCount;
  public int     repliesCount;
  public boolean showNewnessIndicator;
  public String  dueDateExceptionType;

  /**
   * Argument order differs from field order: groupId comes before groupTitle, and showNewness
   * comes before the counts. The two int counts sit side by side, so swapping them at a call site
   * still compiles.
   */
  public AssignedGroupsModel(String groupId, String groupTitle, String groupAssociationId,
      boolean showNewness, int postCount, int repliesCount, String dueDateExceptionType) {
    this.groupId = groupId;
    this.groupTitle = groupTitle;
    this.groupAssociationId = groupAssociationId;
    this.showNewnessIndicator = showNewness;
    this.postCount = postCount;
    this.repliesCount = repliesCount;
    this.dueDateExceptionType = dueDateExceptionType;
  }

  /**
   * Parcel layout: groupId, groupTitle, groupAssociationId, newness byte, postCount, repliesCount,
   * dueDateExceptionType. Null strings survive writeString and readString.
   */
  public AssignedGroupsModel(Parcel in) {
    groupId = in.readString();
    groupTitle = in.readString();
    groupAssociationId = in.readString();
    // read the rest in the order writeToParcel writes it
    showNewnessIndicator = in.readByte() != 0;
    postCount = in.readInt();
    repliesCount = in.readInt();
    dueDateExceptionType = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A field added here must be read at the same position in the Parcel constructor. A mismatch
   * misreads every later field instead of failing.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(groupId);
    dest.writeString(groupTitle);
    dest.writeString(groupAssociationId);

    dest.writeByte((byte) (this.showNewnessIndicator ? 1 : 0));
    dest.writeInt(this.postCount);
    dest.writeInt(this.repliesCount);
    dest.writeString(this.dueDateExceptionType);
  }

  public static final Parcelable.Creator<AssignedGroupsModel> CREATOR =
      new ParcelableModelCreator(10);

  // getter and setter
  /**
   * Returns the group's id.
   */
  public String getGroupId() {
    return groupId;
  }

  /**
   * @param groupId Set the group's id
   */
  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * Returns the title of the group.
   */
  public String getGroupTitle() {
    return groupTitle;
  }

  /**
   * @param groupTitle Set the title of the group
   */
  public void setGroupTitle(String groupTitle) {
    this.groupTitle = groupTitle;
  }

  /**
   * Gets the group association id.
   *
   * @return the group association id
   */
  public String getGroupAssociationId() {
    return this.groupAssociationId;
  }

  /**
   * Sets the group association id.
   */
  public void setGroupAssociationId(String groupAssociationId) {
    this.groupAssociationId = groupAssociationId;
  }

  /**
   * Gets the group's show newness indicator.
   *
   * @return whether the newness indicator is shown
   */
  public boolean isShowNewnessIndicator() {
    return this.showNewnessIndicator;
  }

  /**
   * Sets the group's show newness indicator.
   */
  public void setShowNewnessIndicator(boolean showNewnessIndicator) {
    this.showNewnessIndicator = showNewnessIndicator;
  }

  /**
   * Gets the group's post count.
   *
   * @return the group's post count
   */
  public int getPostCount() {
    return this.postCount;
  }

  /**
   * Sets the group's post count.
   */
  public void setPostCount(int postCount) {
    this.postCount = postCount;
  }

  /**
   * Gets the group's reply count.
   *
   * @return the group's post reply count
   */
  public int getRepliesCount() {
    return this.repliesCount;
  }

  /**
   * Sets the group's reply count.
   */
  public void setRepliesCount(int repliesCount) {
    this.repliesCount = repliesCount;
  }

  /**
   * Gets the due date exception type.
   *
   * @return the due date exception type
   */
  public String getDueDateExceptionType() {
    return this.dueDateExceptionType;
  }

  /**
   * Sets the due date exception type.
   */
  public void setDueDateExceptionType(String dueDateExceptionType) {
    this.dueDateExceptionType = dueDateExceptionType;
  }
}
