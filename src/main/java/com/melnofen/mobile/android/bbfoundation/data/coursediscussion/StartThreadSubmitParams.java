/*
 * Parameters for starting a discussion thread, extending the submit parameters with grading,
 * group, folder and identifier fields. Of the fields declared here, only gradedGroup and
 * parentFolderId are parcelled and compared, and they are appended after everything
 * BaseSubmitParams writes. The graded-thread flag, the assigned group id and the post, thread and
 * thread-content ids stay within the instance and are filled only through setters.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

public class StartThreadSubmitParams extends BaseSubmitParams {
  public boolean gradedThread;
  public String  assignedGroupId;
  public boolean gradedGroup;
  public String  parentFolderId;

  public String  postId;
  public String  threadId;
  public String  threadContentId;

  public StartThreadSubmitParams(Parcel in) {
    // Reads all the BaseSubmitParams fields first; the two reads below must stay in the same order
    // as the writes in writeToParcel.
    super(in);
    this.gradedGroup = in.readByte() != 0;
    this.parentFolderId = in.readString();
  }

  public StartThreadSubmitParams() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Uses the same exact-class check as the parent, so equality stays symmetric across the
    // hierarchy.
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;

    StartThreadSubmitParams that = (StartThreadSubmitParams) o;

    // Only gradedGroup and parentFolderId are compared here, so an instance that differs only in
    // gradedThread or postId still equals another.
    if (isGradedGroup() != that.isGradedGroup())
      return false;
    return getParentFolderId() != null ? getParentFolderId().equals(that.getParentFolderId())
        : that.getParentFolderId() == null;

  }

  @Override
  public int hashCode() {
    // Builds on the parent hash. With gradedGroup false and a null folder id, the result is
    // 31*(31*h+0)+0, where h is the parent hash.
    int result = super.hashCode();
    result = 31 * result + (isGradedGroup() ? 1 : 0);
    result = 31 * result + (getParentFolderId() != null ? getParentFolderId().hashCode() : 0);
    return result;
  }

  /**
   * isGradedThread
   */
  public boolean isGradedThread() {
    return this.gradedThread;
  }

  /**
   * isGradedGroup
   */
  public boolean isGradedGroup() {
    return this.gradedGroup;
  }

  /**
   * getAssignedGroupId
   */
  public String getAssignedGroupId() {
    return this.assignedGroupId;
  }

  /**
   * parentFolderId
   */
  public String getParentFolderId() {
    return this.parentFolderId;
  }

  /**
   * getPostId
   */
  public String getPostId() {
    return this.postId;
  }

  /**
   * getThreadId
   */
  public String getThreadId() {
    return this.threadId;
  }

  /**
   * getThreadContentId
   */
  public String getThreadContentId() {
    return this.threadContentId;
  }

  /**
   * setAssignedGroupId
   */
  public void setAssignedGroupId(String assignedGroupId) {
    this.assignedGroupId = assignedGroupId;
  }

  /**
   * setGradedThread
   */
  public void setGradedThread(boolean gradedThread) {
    this.gradedThread = gradedThread;
  }

  /**
   * setGradedGroup
   */
  public void setGradedGroup(boolean gradedGroup) {
    this.gradedGroup = gradedGroup;
  }

  /**
   * setParentFolderId
   */
  public void setParentFolderId(String parentFolderId) {
    this.parentFolderId = parentFolderId;
  }

  /**
   * setPostId
   */
  public void setPostId(String postId) {
    this.postId = postId;
  }

  /**
   * setThreadId
   */
  public void setThreadId(String threadId) {
    this.threadId = threadId;
  }

  /**
   * setThreadContentId
   */
  public void setThreadContentId(String threadContentId) {
    this.threadContentId = threadContentId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parent fields are written first so that super(in) in the Parcel constructor reads them
    // before the flag and the folder id.
    super.writeToParcel(dest, flags);
    dest.writeByte(this.gradedGroup ? (byte) 1 : (byte) 0);
    dest.writeString(this.parentFolderId);
  }


  public static final Parcelable.Creator<StartThreadSubmitParams> CREATOR =
      new ParcelableCreator(12);
}
