/*
 * Content attribute for a link that holds its viewing state plus creation and last-viewed
 * timestamps. These are written to and read from Android parcels after the ContentAttribute
 * fields, in one fixed order. The state is written as its ordinal and read back through fromValue,
 * which works because each constant's code equals its ordinal.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public class LinkAttribute extends ContentAttribute {

  public enum LinkState {
    NEW(0),
    DEFAULT(1),
    VIEWED(2);
    int mValue;
    
    LinkState(int v)
    {
      this.mValue = v;
    }
    
    /**
     * Returns the constant whose code matches, or null if none does. For example, 2 gives VIEWED
     * and 5 gives null.
     */
    public static LinkState fromValue(int title) {
      for (LinkState s : LinkState.values()) {
        if (title == s.mValue) {
          return s;
        }
      }
      return null;
    }
    
  }

  public LinkState linkState;
  public Long      createdAt;
  public Long      lastViewedAt;

  /**
   * linkState
   */
  public LinkState getLinkState() {
    return this.linkState;
  }

  /**
   * createdAt
   */
  public Long getCreatedAt() {
    return this.createdAt;
  }

  /**
   * lastViewedAt
   */
  public Long getLastViewedAt() {
    return this.lastViewedAt;
  }

  /**
   * linkState
   */
  public void setLinkState(LinkState linkState) {
    this.linkState = linkState;
  }

  /**
   * createdAt
   */
  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * lastViewedAt
   */
  public void setLastViewedAt(Long lastViewedAt) {
    this.lastViewedAt = lastViewedAt;
  }


  public static final Parcelable.Creator<LinkAttribute> CREATOR = new ParcelCreator(17);

  public LinkAttribute() {
  }

  public LinkAttribute(Parcel in) {
    super(in);
    int tmpTypeLinkState = in.readInt();
    // A value of -1 marks a null state; otherwise the number is looked up as a code, so 1 comes
    // back as DEFAULT.
    this.linkState = tmpTypeLinkState == -1 ? null : LinkState.fromValue(tmpTypeLinkState);
    this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
    this.lastViewedAt = (Long) in.readValue(Long.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The ordinal is written but the reader treats it as a code. A constant whose code differed
    // from its ordinal would come back as a different state or as null.
    dest.writeInt(this.linkState == null ? -1 : this.linkState.ordinal());
    dest.writeValue(this.createdAt);
    dest.writeValue(this.lastViewedAt);
  }
}
