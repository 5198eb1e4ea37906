/*
 * Mirrors a native CourseAssessmentSection as a bean that holds an integer section type and a list
 * of outline-object beans, and converts it back. Reading passes each native outline object through
 * the static factory CourseOutlineObjectBean.newInstance and appends the result. Writing turns
 * each non-null bean back with toNativeObject and hands the whole new list to the native object in
 * one call.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseAssessmentSection;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class CourseAssessmentSectionBean {
  /**
   * Starts as an empty list, so a bean from the no-arg constructor or from a null source still
   * returns a non-null list unless setOutlineObjects replaces it with null.
   */
  private ArrayList<CourseOutlineObjectBean> outlineObjects = new ArrayList<CourseOutlineObjectBean>();
  private int sectionType;

  public CourseAssessmentSectionBean() {

  }

  public CourseAssessmentSectionBean(CourseAssessmentSection nativeObject) {
    // An absent source leaves sectionType at zero and the outline list empty.
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.sectionType = nativeObject.GetSectionType();
    if (nativeObject.GetOutlineObjects() != null && !nativeObject.GetOutlineObjects().isNull()) {
      for (CourseOutlineObject outlineObject : nativeObject.getOutlineObjects()) {
        CourseOutlineObjectBean bean = CourseOutlineObjectBean.newInstance(outlineObject);
        this.outlineObjects.add(bean);
      }
    }
  }

  public void convertToNativeObject(CourseAssessmentSection nativeObject) {
    nativeObject.SetSectionType(this.getSectionType());
    // A null or empty list writes nothing, so the native object's existing outline objects stay.
    // Null elements are dropped: three beans with the middle one null give a two-element native
    // list.
    if (this.getOutlineObjects() != null && this.getOutlineObjects().size() > 0) {
      ArrayList<CourseOutlineObject> list = new ArrayList<CourseOutlineObject>();
      for (int i = 0; i < this.getOutlineObjects().size(); i++) {
        if (this.getOutlineObjects().get(i) != null) {
          list.add(this.getOutlineObjects().get(i).toNativeObject());
        }
      }
      nativeObject.setOutlineObjects(list);
    }
  }

  public ArrayList<CourseOutlineObjectBean> getOutlineObjects() {
    return this.outlineObjects;
  }

  public int getSectionType() {
    return this.sectionType;
  }

  public void setOutlineObjects(ArrayList<CourseOutlineObjectBean> outlineObjects) {
    this.outlineObjects = outlineObjects;
  }

  public void setSectionType(int sectionType) {
    this.sectionType = sectionType;
  }

  public CourseAssessmentSection toNativeObject() {
    CourseAssessmentSection nativeObject = new CourseAssessmentSection();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
