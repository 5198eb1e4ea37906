/*
 * Wraps a native Grades object holding a course, converting that course to a CourseBean and back.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.Grades;

public class GradesBean {

    public GradesBean() {
    }

    public GradesBean(Grades nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;
        // A missing or native-null course leaves course null.
        if (nativeObject.GetCourse() != null && !nativeObject.GetCourse().isNull()) {
            this.course = new CourseBean(nativeObject.GetCourse());
        }
    }

    public Grades toNativeObject() {
        Grades nativeObj = new Grades();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * A null course writes nothing, so an existing target keeps its course.
     */
    public void convertToNativeObject(Grades nativeObj){
        if (this.getCourse() != null) {
            nativeObj.SetCourse(this.getCourse().toNativeObject());
        }
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    private CourseBean course;
}
