/*
 * Models one discussion post: owner, content, state, permission flags, reply counters, attachments
 * and read-status markers. It is carried across Android parcels. writeToParcel and the Parcel
 * constructor handle seventeen fields in one shared order, storing booleans as bytes and the state
 * enum as an ordinal with -1 for null. Attachments go as a typed list rebuilt by
 * AttachmentAttribute.CREATOR. CourseDiscussionThread carries posts both as its seed post and in
 * its replies list.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.List;

import unnamed.EditSubmitParamsCreator;

public class DiscussionPost implements Parcelable {

  /**
   * Stored in parcels by ordinal, so the order of the constants is part of the format: DEFAULT is
   * 0 and IS_DRAFT is 5, and inserting a constant in the middle remaps every later value.
   */
  public static enum DiscussionPostState {

    DEFAULT, IS_SELF_DELETED, IS_DELETED, PENDING_APPROVAL, IS_EDITED, IS_DRAFT;

  }

  /**
   * roleMembershipType, subject, ownerRole and replyLevel have no parcel slot and are null after
   * unparcelling.
   */
  public RoleMembershipType roleMembershipType;

  public String postId;

  public String ownerDisplayName;

  public Avatar ownerAvatarData;

  public String content;

  public String subject;

  public boolean anonymous;

  public long modifiedDate;

  public DiscussionPostState state;

  public int numberOfReplies;

  /**
   * numberOfReplies is parcelled, while numberOfResponses is a separate counter with no parcel
   * slot that reads as 0 after unparcelling.
   */
  public int numberOfResponses;

  public boolean selfCreate;

  public boolean allowEdit;

  public boolean allowDelete;

  public boolean allowSoftDelete;

  public boolean allowReply;

  public List<AttachmentAttribute> attachments;

  /**
   * ownerRole is a plain String here, unlike the Role enum in DiscussionGradeComment.
   */
  public String ownerRole;

  public String replyLevel;

  /**
   * The m-prefixed flags are reached through accessors without the prefix, for example isLeafPost
   * and isUnread.
   */
  public boolean mIsLeafPost;

  public boolean mIsUnread;

  /**
   * Read by isReplyNewness; unlike mIsUnread and mHasUnreadReplies, it has no parcel slot and
   * reads as false after unparcelling.
   */
  public boolean mShowReplyNewnessIndicator;

  public boolean mHasUnreadReplies;

  public DiscussionPost() {
  }

  /**
   * Must match writeToParcel field for field; attachments come last, so anything added to the
   * format has to follow them in both methods.
   */
  public DiscussionPost(Parcel in) {
    this.postId = in.readString();
    this.ownerDisplayName = in.readString();
    this.ownerAvatarData = in.readParcelable(Avatar.class.getClassLoader());
    this.content = in.readString();
    this.anonymous = in.readByte() != 0;
    this.modifiedDate = in.readLong();
    int tmpState = in.readInt();
    // Maps the ordinal back to a constant: 4 gives IS_EDITED and -1 gives null. A value outside
    // 0..5 throws ArrayIndexOutOfBoundsException.
    this.state = tmpState == -1 ? null : DiscussionPostState.values()[tmpState];
    this.numberOfReplies = in.readInt();
    this.selfCreate = in.readByte() != 0;
    this.allowEdit = in.readByte() != 0;
    this.allowDelete = in.readByte() != 0;
    this.allowSoftDelete = in.readByte() != 0;
    this.allowReply = in.readByte() != 0;
    this.mIsLeafPost = in.readByte() != 0;
    this.mIsUnread = in.readByte() != 0;
    this.mHasUnreadReplies = in.readByte() != 0;
    // writeTypedList stores no class name per element, so every attachment is rebuilt through
    // AttachmentAttribute.CREATOR as that exact type; a null list reads back as null.
    this.attachments = in.createTypedArrayList(AttachmentAttribute.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.postId);
    dest.writeString(this.ownerDisplayName);
    dest.writeParcelable(this.ownerAvatarData, flags);
    dest.writeString(this.content);
    dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
    dest.writeLong(this.modifiedDate);
    dest.writeInt(this.state == null ? -1 : this.state.ordinal());
    dest.writeInt(this.numberOfReplies);
    dest.writeByte(this.selfCreate ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowSoftDelete ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowReply ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mIsLeafPost ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mIsUnread ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mHasUnreadReplies ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.attachments);
  }

  public String getPostId() {
    return postId;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  public String getOwnerDisplayName() {
    return ownerDisplayName;
  }

  public void setOwnerDisplayName(String ownerDisplayName) {
    this.ownerDisplayName = ownerDisplayName;
  }

  public Avatar getOwnerAvatarData() {
    return ownerAvatarData;
  }

  public void setOwnerAvatarData(Avatar ownerAvatarData) {
    this.ownerAvatarData = ownerAvatarData;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public boolean isAnonymous() {
    return anonymous;
  }

  public void setAnonymous(boolean anonymous) {
    this.anonymous = anonymous;
  }

  public long getModifiedDate() {
    return modifiedDate;
  }

  public void setModifiedDate(long modifiedDate) {
    this.modifiedDate = modifiedDate;
  }

  public DiscussionPostState getState() {
    return state;
  }

  public void setState(DiscussionPostState state) {
    this.state = state;
  }

  public int getNumberOfReplies() {
    return numberOfReplies;
  }

  public void setNumberOfReplies(int numberOfReplies) {
    this.numberOfReplies = numberOfReplies;
  }

  public boolean isSelfCreate() {
    return selfCreate;
  }

  public void setSelfCreate(boolean selfCreate) {
    this.selfCreate = selfCreate;
  }

  public boolean isAllowEdit() {
    return allowEdit;
  }

  public void setAllowEdit(boolean allowEdit) {
    this.allowEdit = allowEdit;
  }

  public boolean isAllowDelete() {
    return allowDelete;
  }

  public void setAllowDelete(boolean allowDelete) {
    this.allowDelete = allowDelete;
  }

  public boolean isAllowSoftDelete() {
    return allowSoftDelete;
  }

  public void setAllowSoftDelete(boolean allowSoftDelete) {
    this.allowSoftDelete = allowSoftDelete;
  }

  public boolean isAllowReply() {
    return allowReply;
  }

  public void setAllowReply(boolean allowReply) {
    this.allowReply = allowReply;
  }

  public RoleMembershipType getRoleMembershipType() {
    return roleMembershipType;
  }

  public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
    this.roleMembershipType = roleMembershipType;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  /**
   * Returns the stored list itself, so editing it changes this post's attachments.
   */
  public List<AttachmentAttribute> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<AttachmentAttribute> attachments) {
    this.attachments = attachments;
  }

  public String getOwnerRole() {
    return ownerRole;
  }

  public void setOwnerRole(String ownerRole) {
    this.ownerRole = ownerRole;
  }

  public boolean isLeafPost() {
    return mIsLeafPost;
  }

  public void setLeafPost(boolean leafPost) {
    mIsLeafPost = leafPost;
  }

  public String getReplyLevel() {
    return replyLevel;
  }

  public void setReplyLevel(String replyLevel) {
    this.replyLevel = replyLevel;
  }

  public boolean isReplyNewness() {
    return mShowReplyNewnessIndicator;
  }

  public void setReplyNewness(boolean showReplyNewnessIndicator) {
    mShowReplyNewnessIndicator = showReplyNewnessIndicator;
  }

  public int getNumberOfResponses() {
    return numberOfResponses;
  }

  public void setNumberOfResponses(int numberOfResponses) {
    this.numberOfResponses = numberOfResponses;
  }

  public boolean isUnread() {
    return mIsUnread;
  }

  public void setUnread(boolean unread) {
    mIsUnread = unread;
  }

  public boolean isHasUnreadReplies() {
    return mHasUnreadReplies;
  }

  public void setHasUnreadReplies(boolean hasUnreadReplies) {
    mHasUnreadReplies = hasUnreadReplies;
  }

  /**
   * CourseDiscussionThread passes this creator to createTypedArrayList to rebuild its replies.
   */
  public static final Parcelable.Creator<DiscussionPost> CREATOR = new EditSubmitParamsCreator(8);

}
