/*
 * Pairs a category title with an integer type and copies both between this bean and a native
 * GradeCategory.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCategory;

public class GradeCategoryBean {
  private String title;
  private int type;

  public GradeCategoryBean() {

  }

  /**
   * An absent source leaves title null and type zero.
   */
  public GradeCategoryBean(GradeCategory nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.title = nativeObject.GetTitle();
    this.type = nativeObject.GetType();
  }

  /**
   * A null title leaves the native title unchanged, while type is always written, so an unfilled
   * bean sends zero.
   */
  public void convertToNativeObject(GradeCategory nativeObject) {
    if (this.getTitle() != null) {
      nativeObject.SetTitle(this.getTitle());
    }
    nativeObject.SetType(this.getType());
  }

  public String getTitle() {
    return this.title;
  }

  public int getType() {
    return this.type;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  public GradeCategory toNativeObject() {
    GradeCategory nativeObject = new GradeCategory();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
