/*
 * Represents one course entry with an id, a role string and an organization flag, and copies it to
 * and from a native Courses object. CourseGradeRequestBean builds its course list from these
 * beans.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.Courses;

public class CoursesBean {
  private String courseId;
  private String role;
  private boolean organization;

  public CoursesBean() {

  }

  /**
   * An absent source leaves courseId and role null and organization false.
   */
  public CoursesBean(Courses nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.courseId = nativeObject.GetCourseId();
    this.role = nativeObject.GetRole();
    this.organization = nativeObject.GetOrganization();
  }

  /**
   * A null id or role leaves the native value as it was, but the organization flag is always
   * written, so an unset bean sends false.
   */
  public void convertToNativeObject(Courses nativeObject) {
    if (this.getCourseId() != null) {
      nativeObject.SetCourseId(this.getCourseId());
    }
    if (this.getRole() != null) {
      nativeObject.SetRole(this.getRole());
    }
    nativeObject.SetOrganization(this.isOrganization());
  }

  public String getCourseId() {
    return this.courseId;
  }

  public String getRole() {
    return this.role;
  }

  public boolean isOrganization() {
    return this.organization;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public void setOrganization(boolean organization) {
    this.organization = organization;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public Courses toNativeObject() {
    Courses nativeObject = new Courses();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
