/*
 * Package-private base for discussion request parameters: course id, organization flag, group id
 * and draft marker, parcelled in that order. Equality and hashing use only the course id, the
 * organization flag and the group id, so two instances that differ only in isDraft compare equal.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

import android.os.Parcel;
import android.os.Parcelable;

class BaseParams implements Parcelable {
  public   String courseId;

  public   boolean organization;

  public   String groupId;
  
  /**
   * Stored as an int rather than a boolean and passed through the parcel unchanged.
   */
  public   int isDraft;

  public BaseParams() {}

  public BaseParams(Parcel in) {
    this.courseId = in.readString();
    this.organization = in.readByte() != 0;
    this.groupId = in.readString();
    this.isDraft = in.readInt();
  }

  /**
   * courseId
   */
  public String getCourseId() {
    return this.courseId;
  }

  /**
   * organization
   */
  public boolean isOrganization() {
    return this.organization;
  }

  /**
   * groupId
   */
  public String getGroupId() {
    return this.groupId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof BaseParams))
      return false;

    BaseParams that = (BaseParams) o;

    // Goes through the getters, so subclass overrides of them apply here too.
    if (isOrganization() != that.isOrganization())
      return false;
    if (getCourseId() != null ? !getCourseId().equals(that.getCourseId())
        : that.getCourseId() != null)
      return false;
    return getGroupId() != null ? getGroupId().equals(that.getGroupId())
        : that.getGroupId() == null;

  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier hash. For a null course id, organization true and a null group
    // id, it gives 31*(31*0+1)+0 = 31.
    int result = getCourseId() != null ? getCourseId().hashCode() : 0;
    result = 31 * result + (isOrganization() ? 1 : 0);
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  /**
   * The Android framework looks up this static field to rebuild instances; it delegates to the
   * Parcel constructor.
   */
  public static final Creator<BaseParams> CREATOR = new BaseParamsCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.courseId);
    dest.writeByte(this.organization ? (byte) 1 : (byte) 0);
    dest.writeString(this.groupId);
    dest.writeInt(this.isDraft);
  }
}
