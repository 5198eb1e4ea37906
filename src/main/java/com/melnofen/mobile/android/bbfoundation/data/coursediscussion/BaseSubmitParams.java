/*
 * Parameters for submitting discussion content, adding anonymity, body text, attachments and title
 * to the BaseParams fields. writeToParcel writes the base fields first and then these four, and
 * the Parcel constructor reads them back in the same order through super(in). The setters here
 * write the inherited fields directly because the base class has none, and equality layers these
 * fields on top of the base comparison.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import unnamed.ParcelableModelCreator;

public class BaseSubmitParams extends BaseParams {
  public static final Parcelable.Creator<BaseSubmitParams> CREATOR = new ParcelableModelCreator(16);
  public boolean            anonymous;
  public String             content;
  public DocumentAttribute  attachments;
  public String             title;

  public BaseSubmitParams() {}

  public BaseSubmitParams(Parcel in) {
    // Must run first so that the base fields are read before the ones written after them.
    super(in);
    this.anonymous = in.readByte() != 0;
    this.content = in.readString();
    this.attachments = in.readParcelable(DocumentAttribute.class.getClassLoader());
    this.title = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Requires an exact class match, so a subclass instance never equals a plain BaseSubmitParams
    // even when every field is the same.
    if (o == null || getClass() != o.getClass())
      return false;
    // Leaves course id, organization and group id to the base check; isDraft is compared at
    // neither level.
    if (!super.equals(o))
      return false;

    BaseSubmitParams that = (BaseSubmitParams) o;

    if (isAnonymous() != that.isAnonymous())
      return false;
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null)
      return false;
    // Relies on DocumentAttribute's own equals.
    if (getAttachments() != null ? !getAttachments().equals(that.getAttachments())
        : that.getAttachments() != null)
      return false;
    return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;

  }

  @Override
  public int hashCode() {
    // Extends the base hash with the same 31 multiplier, so equal objects still get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (isAnonymous() ? 1 : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  /**
   * anonymous
   */
  public boolean isAnonymous() {
    return this.anonymous;
  }

  /**
   * content
   */
  public String getContent() {
    return this.content;
  }

  /**
   * attachments
   */
  public DocumentAttribute getAttachments() {
    return this.attachments;
  }

  /**
   * getIsDraft
   */
  public int getIsDraft() {
    // Reads the inherited draft marker; setIsDraft is its setter.
    return this.isDraft;
  }
  
  /**
   * title
   */
  public String getTitle() {
    return this.title;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The four base fields are written before this class's own fields.
    super.writeToParcel(dest, flags);
    dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
    dest.writeString(this.content);
    // A null attachments value is written as a null parcelable and read back as null.
    dest.writeParcelable(this.attachments, flags);
    dest.writeString(this.title);
  }

  /**
   * course id
   */
  public void setCourseId(String courseId) {
    super.courseId = courseId;
  }
  /**
   * organization
   */
  @Override
  public boolean isOrganization() {
    // Returns the same field that the base getter returns.
    return super.organization;
  }
  
  
  
  /**
   * group id
   */
  public void setGroupId(String groupId) {
    super.groupId = groupId;
  }
  
  /**
   * course id
   */
  @Override
  public String getCourseId() {
    return super.courseId;
  }
  
  /**
   * group id
   */
  @Override
  public String getGroupId() {
    return super.groupId;
  }

  /**
   * anonymous
   */
  public void setAnonymous(boolean anonymous) {
    this.anonymous = anonymous;
  }
  
  /**
   * organization
   */
  public void setOrganization(boolean org) {
    super.organization = org;
  }

  /**
   * content
   */
  public void setContent(String content) {
    this.content = content;
  }

  /**
   * is draft
   */
  public void setIsDraft(int isDraft) {
    super.isDraft = isDraft;
  }
  
  /**
   * attachments
   */
  public void setAttachments(DocumentAttribute attachments) {
    this.attachments = attachments;
  }

  /**
   * title
   */
  public void setTitle(String title) {
    this.title = title;
  }
}
