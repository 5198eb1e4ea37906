/*
 * Mirrors a course link outline item as a plain bean, adding a reference type and the id of the
 * referenced outline entry to the shared outline fields, and can rebuild a native CourseLink from
 * those values.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseLink;

/**
 * Course Link bean representation
 */
public class CourseLinkBean extends CourseOutlineObjectBean {
  private int referenceType;
  private String referenceOutlineId;

  public CourseLinkBean(){}

  public CourseLinkBean(CourseLink object){
    super(object);

    // The reference fields are read only when a real native object is given; otherwise they keep
    // their defaults of 0 and null.
    if (object != null && !object.isNull()){
      referenceType = object.GetReferenceType();
      referenceOutlineId = object.GetReferenceOutlineId();
    }
  }

  @Override
  public CourseLink toNativeObject() {
    CourseLink object = new CourseLink();

    // The shared fields are copied here one by one rather than through a base-class conversion
    // helper, so any field added to the base bean must also be added here.
    if (getId() != null) object.SetId(getId());
    if (getTitle() != null) object.SetTitle(getTitle());
    object.SetCreatedDate(getCreatedDate());
    object.SetCourseOutLineType(getCourseOutLineType());
    if (getViewUrl() != null) object.SetViewUrl(getViewUrl());
    if (getCourse() != null) object.SetCourse(getCourse().toNativeObject());
    // The int reference type is always written, even 0; only the null reference id is skipped.
    object.SetReferenceType(getReferenceType());
    if (getReferenceOutlineId() != null) object.SetReferenceOutlineId(getReferenceOutlineId());
    return object;
  }

  public String getReferenceOutlineId() {
    return referenceOutlineId;
  }

  public int getReferenceType() {
    return referenceType;
  }

  public void setReferenceOutlineId(String referenceOutlineId) {
    this.referenceOutlineId = referenceOutlineId;
  }

  public void setReferenceType(int referenceType) {
    this.referenceType = referenceType;
  }
}
