/*
 * Holds one discussion thread: its configuration, grade detail, opening post, replies, assigned
 * groups, availability and lock flags, and expansion state. It travels between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor walk fourteen fields in one fixed
 * order, and each nested model writes its own part. Eight fields have no place in that order and
 * come back as false or null after a round trip.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;

import java.util.List;

import unnamed.ParcelCreatorByType;

public class CourseDiscussionThread implements Parcelable {

  /**
   * Parcelled as a typed list after replies; a null list is written as a null marker and reads
   * back as null.
   */
  public List<AssignedGroupsModel> assignedGroups;

  public String discussionContentId;

  public DiscussionThreadConfig threadConfig;

  public DiscussionThreadGradeDetail gradeDetail;

  public boolean group;

  public boolean closed;

  public boolean forumAvailable;

  public boolean threadAvailable;

  public boolean threadLocked;

  public boolean supportContentSettings;

  /**
   * gradeExpanded, feedBackExpanded and contentExpanded have no parcel slot, so all three read as
   * false when the object is rebuilt from a parcel.
   */
  public boolean gradeExpanded;

  public boolean allowAttachment;

  public boolean feedBackExpanded;

  public boolean contentExpanded;

  /**
   * Written with writeParcelable, so the parcel also records the class name, and readParcelable
   * resolves it with DiscussionPost's class loader; a null seedPost reads back as null.
   */
  public DiscussionPost seedPost;

  public boolean seedPostIsThread;

  /**
   * Written with writeTypedList and read with DiscussionPost.CREATOR; no class name is stored per
   * element, so every element is rebuilt as a DiscussionPost.
   */
  public List<DiscussionPost> replies;

  /**
   * Has no parcel slot and is null after unparcelling.
   */
  public RoleMembershipType roleMembershipType;

  public String threadContentId;

  public String threadId;

  public String groupId;

  public boolean draftEnabled;

  public CourseDiscussionThread() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering a
   * field in one method but not the other shifts every later read. A boolean comes back true for
   * any non-zero byte.
   */
  public CourseDiscussionThread(Parcel in) {
    this.threadConfig = in.readParcelable(DiscussionThreadConfig.class.getClassLoader());
    this.gradeDetail = in.readParcelable(DiscussionThreadGradeDetail.class.getClassLoader());
    this.seedPost = in.readParcelable(DiscussionPost.class.getClassLoader());
    this.seedPostIsThread = in.readByte() != 0;
    this.replies = in.createTypedArrayList(DiscussionPost.CREATOR);
    this.assignedGroups = in.createTypedArrayList(AssignedGroupsModel.CREATOR);
    this.threadLocked = in.readByte() != 0;
    this.threadContentId = in.readString();
    this.groupId = in.readString();
    this.closed = in.readByte() != 0;
    this.supportContentSettings = in.readByte() != 0;
    this.discussionContentId = in.readString();
    this.forumAvailable = in.readByte() != 0;
    this.threadAvailable = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.threadConfig, flags);
    dest.writeParcelable(this.gradeDetail, flags);
    dest.writeParcelable(this.seedPost, flags);
    dest.writeByte(this.seedPostIsThread ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.replies);
    dest.writeTypedList(this.assignedGroups);
    dest.writeByte(this.threadLocked ? (byte) 1 : (byte) 0);
    dest.writeString(this.threadContentId);
    dest.writeString(this.groupId);
    dest.writeByte(this.closed ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportContentSettings ? (byte) 1 : (byte) 0);
    dest.writeString(this.discussionContentId);
    dest.writeByte(this.forumAvailable ? (byte) 1 : (byte) 0);
    dest.writeByte(this.threadAvailable ? (byte) 1 : (byte) 0);
  }

  public List<AssignedGroupsModel> getAssignedGroups() {
    return assignedGroups;
  }

  public void setAssignedGroups(List<AssignedGroupsModel> assignedGroups) {
    this.assignedGroups = assignedGroups;
  }

  public String getDiscussionContentId() {
    return discussionContentId;
  }

  public void setDiscussionContentId(String discussionContentId) {
    this.discussionContentId = discussionContentId;
  }

  public DiscussionThreadGradeDetail getGradeDetail() {
    return gradeDetail;
  }

  public void setGradeDetail(DiscussionThreadGradeDetail gradeDetail) {
    this.gradeDetail = gradeDetail;
  }

  public DiscussionThreadConfig getThreadConfig() {
    return threadConfig;
  }

  public void setThreadConfig(DiscussionThreadConfig threadConfig) {
    this.threadConfig = threadConfig;
  }

  public boolean isClosed() {
    return closed;
  }

  public void setIsClosed(boolean isClosed) {
    this.closed = isClosed;
  }

  public boolean isIsSupportContentSettings() {
    return supportContentSettings;
  }

  public void setIsSupportContentSettings(boolean isSupportContentSettings) {
    this.supportContentSettings = isSupportContentSettings;
  }

  public boolean isForumAvailable() {
    return forumAvailable;
  }

  public void setIsForumAvailable(boolean forumAvailable) {
    this.forumAvailable = forumAvailable;
  }

  public boolean isThreadAvailable() {
    return threadAvailable;
  }

  public void setIsThreadAvailable(boolean threadAvailable) {
    this.threadAvailable = threadAvailable;
  }

  public boolean isGradeExpanded() {
    return gradeExpanded;
  }

  public void setGradeExpanded(boolean gradeExpanded) {
    this.gradeExpanded = gradeExpanded;
  }

  public boolean isFeedBackExpanded() {
    return feedBackExpanded;
  }

  public void setFeedBackExpanded(boolean feedBackExpanded) {
    this.feedBackExpanded = feedBackExpanded;
  }

  public boolean isContentExpanded() {
    return contentExpanded;
  }

  public void setContentExpanded(boolean contentExpanded) {
    this.contentExpanded = contentExpanded;
  }

  public DiscussionPost getSeedPost() {
    return seedPost;
  }

  public void setSeedPost(DiscussionPost seedPost) {
    this.seedPost = seedPost;
  }

  public boolean isSeedPostIsThread() {
    return seedPostIsThread;
  }

  public void setSeedPostIsThread(boolean seedPostIsThread) {
    this.seedPostIsThread = seedPostIsThread;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this thread's replies.
   */
  public List<DiscussionPost> getReplies() {
    return replies;
  }

  public void setReplies(List<DiscussionPost> replies) {
    this.replies = replies;
  }

  /**
   * allowAttachment has no parcel slot and reads as false after unparcelling.
   */
  public boolean isAllowAttachment() {
    return allowAttachment;
  }

  public void setIsAllowAttachment(boolean allowAttachment) {
    this.allowAttachment = allowAttachment;
  }

  public RoleMembershipType getRoleMembershipType() {
    return roleMembershipType;
  }

  public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
    this.roleMembershipType = roleMembershipType;
  }

  /**
   * group has no parcel slot, unlike groupId, and reads as false after unparcelling.
   */
  public boolean isGroup() {
    return group;
  }

  public void setIsGroup(boolean isGroup) {
    this.group = isGroup;
  }

  public String getThreadContentId() {
    return threadContentId;
  }

  public void setThreadContentId(String threadContentId) {
    this.threadContentId = threadContentId;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public boolean isThreadLocked() {
    return threadLocked;
  }

  public void setThreadLocked(boolean threadLocked) {
    this.threadLocked = threadLocked;
  }

  /**
   * draftEnabled has no parcel slot, so it reads as false after unparcelling even if it was set.
   */
  public boolean isDraftEnabled() {
    return draftEnabled;
  }

  public void setDraftEnabled(boolean draftEnabled) {
    this.draftEnabled = draftEnabled;
  }

  /**
   * threadId, unlike threadContentId, has no parcel slot and is null after unparcelling.
   */
  public String getThreadId() {
    return threadId;
  }

  public void setThreadId(String threadId) {
    this.threadId = threadId;
  }

  /**
   * The Android Parcelable contract looks this static field up by name; the construction itself is
   * delegated to ParcelCreatorByType.
   */
  public static final Creator<CourseDiscussionThread> CREATOR = new ParcelCreatorByType(11);

}
