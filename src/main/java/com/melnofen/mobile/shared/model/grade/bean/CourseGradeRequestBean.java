/*
 * Carries the course entries of a grade request and converts between a native CourseGradeRequest
 * and a list of CoursesBean. Reading wraps each native Courses element in a new CoursesBean.
 * Writing converts each non-null bean back and sets the whole list at once.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseGradeRequest;
import com.melnofen.mobile.shared.model.grade.Courses;

import java.util.ArrayList;

public class CourseGradeRequestBean {
  /**
   * Initialized empty, so getCourses returns a non-null list until a caller sets null.
   */
  private ArrayList<CoursesBean> courses = new ArrayList<CoursesBean>();

  public CourseGradeRequestBean() {

  }

  public CourseGradeRequestBean(CourseGradeRequest nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    if (nativeObject.GetCourses() != null && !nativeObject.GetCourses().isNull()) {
      for (Courses course : nativeObject.getCourses()) {
        CoursesBean bean = new CoursesBean(course);
        this.courses.add(bean);
      }
    }
  }

  public void convertToNativeObject(CourseGradeRequest nativeObject) {
    // Nothing is written when the list is null or empty, so the native object's existing courses
    // remain. Null entries are dropped from the list that is sent.
    if (this.getCourses() != null && this.getCourses().size() > 0) {
      ArrayList<Courses> list = new ArrayList<Courses>();
      for (int i = 0; i < this.getCourses().size(); i++) {
        if (this.getCourses().get(i) != null) {
          list.add(this.getCourses().get(i).toNativeObject());
        }
      }
      nativeObject.setCourses(list);
    }
  }

  public ArrayList<CoursesBean> getCourses() {
    return this.courses;
  }

  public void setCourses(ArrayList<CoursesBean> courses) {
    this.courses = courses;
  }

  public CourseGradeRequest toNativeObject() {
    CourseGradeRequest nativeObject = new CourseGradeRequest();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
