/*
 * Extends the shared outline bean with grading data: the user's grade and class average, grade
 * scales, a grade summary, exempt and graded flags, a grade column id and section type, plus
 * display data such as favorite status, images and a course color. Nested grade values are held as
 * their own beans and converted by their own toNativeObject methods. The constructor pulls
 * everything from a native GradableCourseOutlineObject; convertToNativeObject runs the base
 * conversion first and then writes the gradable fields onto the same target. Subclass beans can
 * call convertToNativeObject from their own helpers.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.GradableCourseOutlineObject;

import java.util.ArrayList;

/**
 * This is the bean class to represent the gradable course outline object
 */

public class GradableCourseOutlineObjectBean extends CourseOutlineObjectBean {
  /**
   * Null when the native grade was absent or null-backed, and then left unset on conversion.
   */
  private GradeBean grade;
  /**
   * Starts empty for the constructor to append to; setGradeScales may replace it with null.
   */
  private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();
  private boolean isExempt;
  private boolean isGraded;
  private String columnId;
  private int gradeSectionType;
  /**
   * Set only when the native summary exists and is not null-backed, like grade and averageGrade.
   */
  private CourseOutlineGradeSummaryBean summary;
  private long recentPostDate;
  private int mobileGradingType;
  private GradeBean averageGrade;
  private boolean isFavorite;
  private String imageUrl;
  private String thumbImageUrl;
  private String courseColor;

  public GradableCourseOutlineObjectBean() { }

  @Override
  public GradableCourseOutlineObject toNativeObject(){
    GradableCourseOutlineObject object = new GradableCourseOutlineObject();
    convertToNativeObject(object);
    return object;
  }

  /**
   * A null or null-backed object leaves every gradable field at its default: null beans, an empty
   * scale list, false flags and 0 numbers.
   */
  public GradableCourseOutlineObjectBean(GradableCourseOutlineObject object) {
    super(object);

    if (object != null && !object.isNull()){
      // Each nested value is wrapped only when present, so a missing grade on the native side
      // stays null here instead of becoming an empty GradeBean.
      if (object.GetGrade() != null && !object.GetGrade().isNull()) grade = new GradeBean(object.GetGrade());
      if (object.GetGradeScales() != null && !object.GetGradeScales().isNull()){
        // Iterates getGradeScales after checking GetGradeScales, making one GradeScaleBean per
        // native scale in order.
        for(GradeScale g : object.getGradeScales()) {
          GradeScaleBean gradeScaleBean = new GradeScaleBean(g);
          gradeScales.add(gradeScaleBean);
        }
      }
      isExempt = object.GetIsExempt();
      isGraded = object.GetIsGraded();
      columnId = object.GetColumnId();
      gradeSectionType = object.GetGradeSectionType();
      if (object.GetSummary() != null && !object.GetSummary().isNull()) summary = new CourseOutlineGradeSummaryBean(object.GetSummary());
      recentPostDate = object.GetRecentPostDate();
      mobileGradingType = object.GetMobileGradingType();
      if (object.GetAverageGrade() != null && !object.GetAverageGrade().isNull()) averageGrade = new GradeBean(object.GetAverageGrade());
      isFavorite = object.GetIsFavorite();
      imageUrl = object.GetImageUrl();
      thumbImageUrl = object.GetThumbImageUrl();
      courseColor = object.GetCourseColor();
    }
  }

  /**
   * The base conversion runs first, so any shared field also written below ends with the value set
   * here.
   */
  public void convertToNativeObject(GradableCourseOutlineObject object) {
    super.convertToNativeObject(object);

    if (getGrade() != null) object.SetGrade(getGrade().toNativeObject());

    // Empty or null scale lists leave the target's scales unset; null entries are skipped, so the
    // native list may be shorter.
    if (getGradeScales() != null && getGradeScales().size() > 0){
      ArrayList<GradeScale> gradeScaleArrayList = new ArrayList<GradeScale>();

      for (int i = 0; i < getGradeScales().size(); i++){ 
        if (getGradeScales().get(i) != null) gradeScaleArrayList.add(getGradeScales().get(i).toNativeObject());
      }

      object.setGradeScales(gradeScaleArrayList);
    }

    object.SetIsExempt(isExempt());
    object.SetIsGraded(isGraded());
    // A null column id is skipped, but the int section type is always written, even 0.
    if (getColumnId() != null) object.SetColumnId(getColumnId());
    object.SetGradeSectionType(getGradeSectionType());

    // Nested beans are converted only when set, so a null summary or average leaves those fields
    // on the target untouched.
    if (getSummary() != null) object.SetSummary(getSummary().toNativeObject());

    object.SetRecentPostDate(getRecentPostDate());
    object.SetMobileGradingType(getMobileGradingType());

    if (getAverageGrade() != null) object.SetAverageGrade(getAverageGrade().toNativeObject());

    object.SetIsFavorite(getIsFavorite());

    // Unlike the id and text fields, the image URLs and course color are written without a null
    // check, so a null here overwrites any value the target held.
    object.SetImageUrl(getImageUrl());
    object.SetThumbImageUrl(getThumbImageUrl());
    object.SetCourseColor(getCourseColor());

  }

  public GradeBean getAverageGrade() {
    return averageGrade;
  }

  /**
   * Overrides the base accessor so the base bean and its callers read this class's own column id
   * field.
   */
  @Override
  public String getColumnId() {
    return columnId;
  }

  public String getCourseColor() {
    return courseColor;
  }

  public GradeBean getGrade() {
    return grade;
  }

  public ArrayList<GradeScaleBean> getGradeScales() {
    return gradeScales;
  }

  public int getGradeSectionType() {
    return gradeSectionType;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public boolean getIsFavorite() {
    return isFavorite;
  }

  public int getMobileGradingType() {
    return mobileGradingType;
  }

  public long getRecentPostDate() {
    return recentPostDate;
  }

  public CourseOutlineGradeSummaryBean getSummary() {
    return summary;
  }

  public String getThumbImageUrl() {
    return thumbImageUrl;
  }

  public boolean isExempt() {
    return isExempt;
  }

  public boolean isGraded() {
    return isGraded;
  }

  public void setAverageGrade(GradeBean averageGrade) {
    this.averageGrade = averageGrade;
  }

  @Override
  public void setColumnId(String columnId) {
    this.columnId = columnId;
  }

  public void setCourseColor(String courseColor) {
    this.courseColor = courseColor;
  }

  public void setGrade(GradeBean grade) {
    this.grade = grade;
  }

  public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
    this.gradeScales = gradeScales;
  }

  public void setGradeSectionType(int gradeSectionType) {
    this.gradeSectionType = gradeSectionType;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setIsExempt(boolean isExempt) {
    this.isExempt = isExempt;
  }

  public void setIsFavorite(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public void setIsGraded(boolean isGraded) {
    this.isGraded = isGraded;
  }

  public void setMobileGradingType(int mobileGradingType) {
    this.mobileGradingType = mobileGradingType;
  }

  public void setRecentPostDate(long recentPostDate) {
    this.recentPostDate = recentPostDate;
  }

  public void setSummary(CourseOutlineGradeSummaryBean summary) {
    this.summary = summary;
  }

  public void setThumbImageUrl(String thumbImageUrl) {
    this.thumbImageUrl = thumbImageUrl;
  }
}
