/*
 * Copies a native class schedule into a Java bean holding an id, an optional course, and the
 * schedule and course index strings. It also builds a fresh native object back from those values.
 * The course is the only nested value and goes through AptClassBean in both directions.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.schedule.ClassSchedule;

public class ClassScheduleBean {

    private String id;
    private AptClassBean course;
    private String scheduleIdx;
    private String courseIdx;

    public ClassScheduleBean() {
    }

    /**
     * A null or null-address pointer leaves all four fields null.
     */
    public ClassScheduleBean(ClassSchedule nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.id = nativeObject.GetId();
        if (nativeObject.GetCourse() != null && !nativeObject.GetCourse().isNull())
            this.course = new AptClassBean(nativeObject.GetCourse());
        this.scheduleIdx = nativeObject.GetScheduleIdx();
        this.courseIdx = nativeObject.GetCourseIdx();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setCourse(AptClassBean course) {
        this.course = course;
    }

    public AptClassBean getCourse() {
        return this.course;
    }

    public void setScheduleIdx(String scheduleIdx) {
        this.scheduleIdx = scheduleIdx;
    }

    public String getScheduleIdx() {
        return this.scheduleIdx;
    }

    public void setCourseIdx(String courseIdx) {
        this.courseIdx = courseIdx;
    }

    public String getCourseIdx() {
        return this.courseIdx;
    }

    public ClassSchedule toNativeObject() {
        ClassSchedule __nObj = new ClassSchedule();
        __nObj.SetId(getId());

        // Without a course the native setter is not called at all, rather than being called with
        // null.
        if (getCourse() != null)
            __nObj.SetCourse(getCourse().toNativeObject());
        __nObj.SetScheduleIdx(getScheduleIdx());
        __nObj.SetCourseIdx(getCourseIdx());

        return __nObj;
    }
}
