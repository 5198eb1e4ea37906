/*
 * Holds five page-level grade display settings, for course, outline, question, rubric and
 * submission, each as a PageGradeDisplaySettingBean. It converts them to and from a native
 * CourseGradeDisplaySetting. Each slot is handled on its own: reading wraps a native page setting
 * only when it is present and not isNull, and writing calls toNativeObject on each non-null page
 * bean. The five slots share no state, and the order in which they are copied has no effect.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseGradeDisplaySetting;

public class CourseGradeDisplaySettingBean {
  /**
   * Each of these five fields stays null when the matching native page setting is absent, so
   * callers must check for null before using it.
   */
  private PageGradeDisplaySettingBean course;
  private PageGradeDisplaySettingBean outline;
  private PageGradeDisplaySettingBean question;
  private PageGradeDisplaySettingBean rubric;
  private PageGradeDisplaySettingBean submission;

  public CourseGradeDisplaySettingBean() {

  }

  /**
   * A null or isNull source returns early and leaves all five pages null.
   */
  public CourseGradeDisplaySettingBean(CourseGradeDisplaySetting nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    if (nativeObject.GetCourse() != null && !nativeObject.GetCourse().isNull()) {
      this.course = new PageGradeDisplaySettingBean(nativeObject.GetCourse());
    }
    if (nativeObject.GetOutline() != null && !nativeObject.GetOutline().isNull()) {
      this.outline = new PageGradeDisplaySettingBean(nativeObject.GetOutline());
    }
    if (nativeObject.GetQuestion() != null && !nativeObject.GetQuestion().isNull()) {
      this.question = new PageGradeDisplaySettingBean(nativeObject.GetQuestion());
    }
    if (nativeObject.GetRubric() != null && !nativeObject.GetRubric().isNull()) {
      this.rubric = new PageGradeDisplaySettingBean(nativeObject.GetRubric());
    }
    if (nativeObject.GetSubmission() != null && !nativeObject.GetSubmission().isNull()) {
      this.submission = new PageGradeDisplaySettingBean(nativeObject.GetSubmission());
    }
  }

  /**
   * Null pages are skipped, not cleared, so converting into an existing native object keeps its
   * old value for any page this bean lacks. For example, with only course and rubric set, just
   * SetCourse and SetRubric are called.
   */
  public void convertToNativeObject(CourseGradeDisplaySetting nativeObject) {
    if (this.getCourse() != null) {
      nativeObject.SetCourse(this.getCourse().toNativeObject());
    }
    if (this.getOutline() != null) {
      nativeObject.SetOutline(this.getOutline().toNativeObject());
    }
    if (this.getQuestion() != null) {
      nativeObject.SetQuestion(this.getQuestion().toNativeObject());
    }
    if (this.getRubric() != null) {
      nativeObject.SetRubric(this.getRubric().toNativeObject());
    }
    if (this.getSubmission() != null) {
      nativeObject.SetSubmission(this.getSubmission().toNativeObject());
    }
  }

  public PageGradeDisplaySettingBean getCourse() {
    return this.course;
  }

  public PageGradeDisplaySettingBean getOutline() {
    return this.outline;
  }

  public PageGradeDisplaySettingBean getQuestion() {
    return this.question;
  }

  public PageGradeDisplaySettingBean getRubric() {
    return this.rubric;
  }

  public PageGradeDisplaySettingBean getSubmission() {
    return this.submission;
  }

  public void setCourse(PageGradeDisplaySettingBean course) {
    this.course = course;
  }

  public void setOutline(PageGradeDisplaySettingBean outline) {
    this.outline = outline;
  }

  public void setQuestion(PageGradeDisplaySettingBean question) {
    this.question = question;
  }

  public void setRubric(PageGradeDisplaySettingBean rubric) {
    this.rubric = rubric;
  }

  public void setSubmission(PageGradeDisplaySettingBean submission) {
    this.submission = submission;
  }

  /**
   * Because the target is newly created here, any page skipped by convertToNativeObject keeps
   * whatever default the native constructor gives it.
   */
  public CourseGradeDisplaySetting toNativeObject() {
    CourseGradeDisplaySetting nativeObject = new CourseGradeDisplaySetting();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
