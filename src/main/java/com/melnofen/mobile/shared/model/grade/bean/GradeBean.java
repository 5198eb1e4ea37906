/*
 * Extends SharedGradeBean with a grade scale size, the current index on that scale, a grade level,
 * a grader role and an optional submission, and converts to and from a native Grade. Both
 * directions run the parent step first: the constructor passes the same native object to super,
 * and convertToNativeObject calls the parent conversion before writing its own fields.
 * toNativeObject is overridden to return a Grade filled through this class's conversion.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

public class GradeBean extends SharedGradeBean {
  private int gradeScaleSize;
  private int currentGradeScaleIndex;
  private int gradeLevel;
  private SubmissionBean submission;
  private int graderRole;

  public GradeBean() {

  }

  public GradeBean(Grade nativeObject) {
    // The parent constructor receives the object before the null check below, because the super
    // call must come first in Java.
    super(nativeObject);
    // After the parent step, an absent source leaves the four ints at zero and submission null.
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.gradeScaleSize = nativeObject.GetGradeScaleSize();
    this.currentGradeScaleIndex = nativeObject.GetCurrentGradeScaleIndex();
    this.gradeLevel = nativeObject.GetGradeLevel();
    if (nativeObject.GetSubmission() != null && !nativeObject.GetSubmission().isNull()) {
      this.submission = new SubmissionBean(nativeObject.GetSubmission());
    }
    this.graderRole = nativeObject.GetGraderRole();
  }

  /**
   * Builds a Grade so that the Grade overload of convertToNativeObject runs, which fills the
   * inherited fields through super and then the grade-specific ones.
   */
  @Override
  public Grade toNativeObject() {
    Grade nativeObject = new Grade();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }

  public void convertToNativeObject(Grade nativeObject) {
    // The inherited fields are written first. Of the fields written after, only submission is
    // skipped when null, and the four ints are always written.
    super.convertToNativeObject(nativeObject);
    nativeObject.SetGradeScaleSize(this.getGradeScaleSize());
    nativeObject.SetCurrentGradeScaleIndex(this.getCurrentGradeScaleIndex());
    nativeObject.SetGradeLevel(this.getGradeLevel());
    if (this.getSubmission() != null) {
      nativeObject.SetSubmission(this.getSubmission().toNativeObject());
    }
    nativeObject.SetGraderRole(this.getGraderRole());
  }

  public int getCurrentGradeScaleIndex() {
    return this.currentGradeScaleIndex;
  }

  public int getGradeLevel() {
    return this.gradeLevel;
  }

  public int getGradeScaleSize() {
    return this.gradeScaleSize;
  }

  public int getGraderRole() {
    return this.graderRole;
  }

  public SubmissionBean getSubmission() {
    return this.submission;
  }

  public void setCurrentGradeScaleIndex(int currentGradeScaleIndex) {
    this.currentGradeScaleIndex = currentGradeScaleIndex;
  }

  public void setGradeLevel(int gradeLevel) {
    this.gradeLevel = gradeLevel;
  }

  public void setGradeScaleSize(int gradeScaleSize) {
    this.gradeScaleSize = gradeScaleSize;
  }

  public void setGraderRole(int graderRole) {
    this.graderRole = graderRole;
  }

  public void setSubmission(SubmissionBean submission) {
    this.submission = submission;
  }
}
