/*
 * Carries the course id, outline id, outline type and organization flag that identify which course
 * outline to download. Values come in from a native CourseOutlineDownloadRequester through the
 * constructor and go back out either into a fresh native object or into one supplied by the
 * caller. The no-argument constructor leaves both ids null, the type 0 and the flag false.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;

/**
 * This is the bean class to represent the properties needed for the course outline download requester
 */

public class CourseOutlineDownloadRequesterBean {
  private String courseId;
  private String courseOutlineId;
  private int  courseOutlineType;
  private boolean isOrganization;

  public CourseOutlineDownloadRequesterBean() { }

  public CourseOutlineDownloadRequesterBean(CourseOutlineDownloadRequester requester){
      // A null or null-backed requester leaves every field at its default, so the bean can still
      // be converted but carries no ids.
      if (requester != null && !requester.isNull()){
          this.courseId = requester.GetCourseId();
          this.courseOutlineId = requester.GetCourseOutlineId();
          this.courseOutlineType = requester.GetCourseOutlineType();
          this.isOrganization = requester.GetIsOrganization();
      }
  }

  /**
   * Writes into an existing native object, which must not be null; toNativeObject reuses this with
   * a new instance. Null ids are skipped, so the target keeps whatever ids it already held, while
   * the type and flag are always overwritten.
   */
  public void convertToNativeObject(CourseOutlineDownloadRequester object) {
    if (getCourseId() != null) object.SetCourseId(getCourseId());
    if (getCourseOutlineId() != null) object.SetCourseOutlineId(getCourseOutlineId());
    object.SetCourseOutlineType(getCourseOutlineType());
    object.SetIsOrganization(isOrganization());
  }

  public String getCourseId() {
    return courseId;
  }

  public String getCourseOutlineId() {
    return courseOutlineId;
  }

  public int getCourseOutlineType() {
    return courseOutlineType;
  }

  public boolean isOrganization() {
    return isOrganization;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public void setCourseOutlineId(String courseOutlineId) {
    this.courseOutlineId = courseOutlineId;
  }

  public void setCourseOutlineType(int courseOutlineType) {
    this.courseOutlineType = courseOutlineType;
  }

  public void setIsOrganization(boolean isOrganization) {
    this.isOrganization = isOrganization;
  }

  public CourseOutlineDownloadRequester toNativeObject() {
    CourseOutlineDownloadRequester object = new CourseOutlineDownloadRequester();
    convertToNativeObject(object);
    return object;
  }
}
