package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Adds the launch type and gradable flag after the AssessmentAttribute parcel fields.
 */
public class ScormAttribute extends AssessmentAttribute {

  /**
   * Sco launch type
   */
  public String scoLaunchType;

  /**
   * Indicate if an item is gradable or not
   */
  public boolean gradable;

  public static final Parcelable.Creator<ScormAttribute> CREATOR = new ParcelableCreator(6);

  public ScormAttribute() {
  }

  public ScormAttribute(Parcel in) {
    super(in);
    // Follows the write order: launch type string, then gradable as one byte (1 true, 0 false).
    // Changing one side shifts the other.
    this.scoLaunchType = in.readString();
    this.gradable = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.scoLaunchType);
    dest.writeByte(this.gradable ? (byte) 1 : (byte) 0);
  }

  /**
   * get ScoLaunchType
   */
  public String getScoLaunchType() {
    return scoLaunchType;
  }

  /**
   * set ScoLaunchType
   */
  public void setScoLaunchType(String scoLaunchType) {
    this.scoLaunchType = scoLaunchType;
  }

  /**
   * Indicate if an item is gradable or not
   */
  public boolean isGradable() {
    return gradable;
  }

  /**
   * Indicate if an item is gradable or not
   */
  public void setIsGradable(boolean isGradable) {
    this.gradable = isGradable;
  }


}
