/*
 * Holds one comment attached to a discussion grade: owner name, avatar, text, role and submit
 * time. It is carried across Android parcels, with the constructor reading the five fields in the
 * order writeToParcel writes them and the role enum stored as its ordinal.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

import unnamed.EditSubmitParamsCreator;

public class DiscussionGradeComment implements Parcelable {

  public Avatar ownerAvatarData;

  public String ownerDisplayName;

  public String comment;

  public Role ownerRole;

  /**
   * submitDate is kept and parcelled as a raw long; nothing here converts or checks its unit.
   */
  public long submitDate;

  public DiscussionGradeComment() {
  }

  public DiscussionGradeComment(Parcel in) {
    this.ownerDisplayName = in.readString();
    this.ownerAvatarData = in.readParcelable(Avatar.class.getClassLoader());
    this.comment = in.readString();
    int tmpOwnerRole = in.readInt();
    // -1 marks a null role, and any other value indexes Role.values(); for example, a role at
    // ordinal 2 is written as 2 and read back as values()[2]. Reordering the Role constants
    // changes what stored ordinals map to.
    this.ownerRole = tmpOwnerRole == -1 ? null : Role.values()[tmpOwnerRole];
    this.submitDate = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.ownerDisplayName);
    // The avatar is written with its class name, so readParcelable above can resolve it with
    // Avatar's class loader; a null avatar reads back as null.
    dest.writeParcelable(this.ownerAvatarData, flags);
    dest.writeString(this.comment);
    dest.writeInt(this.ownerRole == null ? -1 : this.ownerRole.ordinal());
    dest.writeLong(this.submitDate);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Avatar getOwnerAvatarData() {
    return ownerAvatarData;
  }

  public void setOwnerAvatarData(Avatar ownerAvatarData) {
    this.ownerAvatarData = ownerAvatarData;
  }

  public String getOwnerDisplayName() {
    return ownerDisplayName;
  }

  public void setOwnerDisplayName(String ownerDisplayName) {
    this.ownerDisplayName = ownerDisplayName;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public Role getOwnerRole() {
    return ownerRole;
  }

  public void setOwnerRole(Role ownerRole) {
    this.ownerRole = ownerRole;
  }

  public long getSubmitDate() {
    return submitDate;
  }

  public void setSubmitDate(long submitDate) {
    this.submitDate = submitDate;
  }

  /**
   * The Android Parcelable contract finds this field by name; construction is delegated to
   * EditSubmitParamsCreator, which other models here also use with different arguments.
   */
  public static final Parcelable.Creator<DiscussionGradeComment> CREATOR = new EditSubmitParamsCreator(1);

}
