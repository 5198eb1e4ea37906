/*
 * Holds four integer counters for an outline's grading summary: submissions to grade, submissions
 * to post, a total count and a submission count. They are copied field for field to and from a
 * native CourseOutlineGradeSummary. No counter is derived from another here, and each value passes
 * through unchanged in both directions.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;

public class CourseOutlineGradeSummaryBean {
  private int submissionToGrade;
  private int submissionToPost;
  private int totalCount;
  private int submissionCount;

  public CourseOutlineGradeSummaryBean() {

  }

  /**
   * A null or isNull source returns early and leaves every counter at zero. That result looks the
   * same as a real summary whose counts are all zero.
   */
  public CourseOutlineGradeSummaryBean(CourseOutlineGradeSummary nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.submissionToGrade = nativeObject.GetSubmissionToGrade();
    this.submissionToPost = nativeObject.GetSubmissionToPost();
    this.totalCount = nativeObject.GetTotalCount();
    this.submissionCount = nativeObject.GetSubmissionCount();
  }

  /**
   * All four setters are called unconditionally, so converting into an existing native object
   * always overwrites its counters, with zeros if this bean was never filled.
   */
  public void convertToNativeObject(CourseOutlineGradeSummary nativeObject) {
    nativeObject.SetSubmissionToGrade(this.getSubmissionToGrade());
    nativeObject.SetSubmissionToPost(this.getSubmissionToPost());
    nativeObject.SetTotalCount(this.getTotalCount());
    nativeObject.SetSubmissionCount(this.getSubmissionCount());
  }

  public int getSubmissionCount() {
    return this.submissionCount;
  }

  public int getSubmissionToGrade() {
    return this.submissionToGrade;
  }

  public int getSubmissionToPost() {
    return this.submissionToPost;
  }

  public int getTotalCount() {
    return this.totalCount;
  }

  public void setSubmissionCount(int submissionCount) {
    this.submissionCount = submissionCount;
  }

  public void setSubmissionToGrade(int submissionToGrade) {
    this.submissionToGrade = submissionToGrade;
  }

  public void setSubmissionToPost(int submissionToPost) {
    this.submissionToPost = submissionToPost;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public CourseOutlineGradeSummary toNativeObject() {
    CourseOutlineGradeSummary nativeObject = new CourseOutlineGradeSummary();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
