/*
 * Immutable value holder for one announcement row: the source Announcement plus its title,
 * content, schedule flags, post and expire times and draft flag, all fixed once by the
 * constructor. The accessors return these fields unchanged. equals and hashCode both cover all
 * eight fields in the same order, so models with equal fields behave as the same key in hashed
 * collections. The announcement, title and content may be null, and a null matches only another
 * null.
 */
package com.melnofen.android.bbcourse.announcements.model;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

/**
 * Abstract: AutoValue_CourseAnnouncementsModel extends it and adds the Parcelable methods on top
 * of the value semantics defined here.
 */
abstract class $AutoValue_CourseAnnouncementsModel extends CourseAnnouncementsModel {

  public final Announcement announcement;
  public final String announceTitle;
  public final String announceContent;
  public final boolean outGoing;
  public final long postTime;
  public final boolean expired;
  public final long expireTime;
  public final boolean draft;

  public $AutoValue_CourseAnnouncementsModel(
      Announcement announcement,
      String announceTitle,
      String announceContent,
      boolean outGoing,
      long postTime,
      boolean expired,
      long expireTime,
      boolean draft) {
    this.announcement = announcement;
    this.announceTitle = announceTitle;
    this.announceContent = announceContent;
    this.outGoing = outGoing;
    this.postTime = postTime;
    this.expired = expired;
    this.expireTime = expireTime;
    this.draft = draft;
  }

  @Override
  public final Announcement announcement() {
    return announcement;
  }

  @Override
  public final String announceTitle() {
    return announceTitle;
  }

  @Override
  public final String announceContent() {
    return announceContent;
  }

  @Override
  public final boolean isOutGoing() {
    return outGoing;
  }

  @Override
  public final long getPostTime() {
    return postTime;
  }

  @Override
  public final boolean isExpired() {
    return expired;
  }

  @Override
  public final long getExpireTime() {
    return expireTime;
  }

  @Override
  public final boolean getIsDraft() {
    return draft;
  }

  @Override
  public final String toString() {
    return "CourseAnnouncementsModel{"
        + "announcement=" + announcement + ", "
        + "announceTitle=" + announceTitle + ", "
        + "announceContent=" + announceContent + ", "
        + "isOutGoing=" + outGoing + ", "
        + "getPostTime=" + postTime + ", "
        + "isExpired=" + expired + ", "
        + "getExpireTime=" + expireTime + ", "
        + "getIsDraft=" + draft
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CourseAnnouncementsModel is accepted, not only this class, and the other side is read
    // through its accessors, so another implementation holding the same values compares equal.
    if (o instanceof CourseAnnouncementsModel) {
      CourseAnnouncementsModel that = (CourseAnnouncementsModel) o;
      return ((this.announcement == null) ? (that.announcement() == null) : this.announcement.equals(that.announcement()))
           && ((this.announceTitle == null) ? (that.announceTitle() == null) : this.announceTitle.equals(that.announceTitle()))
           && ((this.announceContent == null) ? (that.announceContent() == null) : this.announceContent.equals(that.announceContent()))
           && (this.outGoing == that.isOutGoing())
           && (this.postTime == that.getPostTime())
           && (this.expired == that.isExpired())
           && (this.expireTime == that.getExpireTime())
           && (this.draft == that.getIsDraft());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash; null
    // references add 0 and booleans add 1231 for true or 1237 for false.
    h *= 1000003;
    h ^= (announcement == null) ? 0 : this.announcement.hashCode();
    h *= 1000003;
    h ^= (announceTitle == null) ? 0 : this.announceTitle.hashCode();
    h *= 1000003;
    h ^= (announceContent == null) ? 0 : this.announceContent.hashCode();
    h *= 1000003;
    h ^= outGoing ? 1231 : 1237;
    h *= 1000003;
    // A long time is folded to an int by XOR-ing its high and low halves; for example postTime
    // 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which casts to 3.
    h ^= (int) ((postTime >>> 32) ^ postTime);
    h *= 1000003;
    h ^= expired ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((expireTime >>> 32) ^ expireTime);
    h *= 1000003;
    h ^= draft ? 1231 : 1237;
    return h;
  }

}
