/*
 * Holds a user's status for a graded discussion thread as a content attribute and carries it
 * across Android parcels. The Parcel constructor reads, after the ContentAttribute fields, exactly
 * what writeToParcel writes after them, in the same order: the enabled flag as one byte, the two
 * nullable timestamps, then the grade. The state enum turns stored integers back into constants
 * through fromValue.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import unnamed.ParcelCreator;

public class GradedDiscussionThreadAttribute extends ContentAttribute {
  public boolean      discussionEnabled;
  public String       threadId;
  public String       groupId;
  public Long         submittedAt;
  public Long         commentedAt;
  public Grade        grade;
  /**
   * Like threadId and groupId, this is filled only through its setter; neither constructor sets
   * it.
   */
  public GradedDiscussionThreadState state;
  
  public enum GradedDiscussionThreadState {

    NEW(0),
    DEFAULT(1),
    COMMENT_ADDED(2),
    OVERDUE(3),
    SCORE(4),
    COMMENT_LATE(5),
    SCORE_LATE(6),
    MISSED(7),
    WILLBEAVAILABLE(8),
    NOTAVAILABLE(9);
    /**
     * The stored code of each constant, which here equals its ordinal, running from 0 for NEW to 9
     * for NOTAVAILABLE.
     */
    int mValue;
    GradedDiscussionThreadState(int v)
    {
      this.mValue = v;
    }

    /**
     * Scans all constants for a matching code. For example, 3 yields OVERDUE, while any code
     * outside 0 to 9 yields null, so callers must handle a null result.
     */
    public static GradedDiscussionThreadState fromValue(int title) {
      for (GradedDiscussionThreadState s : GradedDiscussionThreadState.values()) {
        if (s.mValue == title) {
          return s;
        }
      }
      return null;
    }
  }
  
  public static final Parcelable.Creator<GradedDiscussionThreadAttribute> CREATOR = new ParcelCreator(4);

  public GradedDiscussionThreadAttribute() {}

  public GradedDiscussionThreadAttribute(Parcel in) {
    // The superclass fields must be read first, in the order writeToParcel wrote them, or every
    // later read would be shifted.
    super(in);
    // A byte of 0 means false and any other byte means true.
    this.discussionEnabled = in.readByte() != 0;
    // readValue pairs with writeValue, so a null timestamp comes back as null.
    this.submittedAt = (Long) in.readValue(Long.class.getClassLoader());
    this.commentedAt = (Long) in.readValue(Long.class.getClassLoader());
    this.grade = in.readParcelable(Grade.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeByte(this.discussionEnabled ? (byte) 1 : (byte) 0);
    dest.writeValue(this.submittedAt);
    dest.writeValue(this.commentedAt);
    dest.writeParcelable(this.grade, flags);
  }

  /**
   * threadId
   */
  public String getThreadId() {
    return this.threadId;
  }

  /**
   * groupId
   */
  public String getGroupId() {
    return this.groupId;
  }

  /**
   * submittedAt
   */
  public Long getSubmittedAt() {
    return this.submittedAt;
  }

  /**
   * commentedAt
   */
  public Long getCommentedAt() {
    return this.commentedAt;
  }

  /**
   * getGrade
   */
  public Grade getGrade() {
    return this.grade;
  }
  
  /**
   * getState
   */
  public GradedDiscussionThreadState getState() {
  
    return this.state;
  }

  /**
   * discussionEnabled
   */
  public boolean isDiscussionEnabled() {
    return this.discussionEnabled;
  }
  
  /**
   * discussionEnabled
   */
  public void setDiscussionEnabled(boolean b) {
    this.discussionEnabled = b;
  }


  /**
   * grade
   */
  public void setGrade(Grade grade) {
    this.grade = grade;
  }

  /**
   * threadId
   */
  public void setThreadId(String threadId) {
    this.threadId = threadId;
  }
  
  /**
   * groupId
   */
  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }
  
  /**
   * submittedAt
   */
  public void setSubmittedAt(Long submittedAt) {
    this.submittedAt = submittedAt;
  }
  
  /**
   * commentedAt
   */
  public void setCommentedAt(Long commentedAt) {
    this.commentedAt = commentedAt;
  }
  
  /**
   * state
   */
  public void setState(GradedDiscussionThreadState state) {
  
    this.state = state;
  }
}
