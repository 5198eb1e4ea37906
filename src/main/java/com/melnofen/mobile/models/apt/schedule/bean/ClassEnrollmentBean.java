/*
 * Holds a plain-Java copy of a native class enrollment so the rest of the app can work with it
 * without native pointers. The native-object constructor reads each field once. toNativeObject
 * builds a fresh native object from the current bean values and converts the nested course bean
 * back along the way. The bean keeps no link to the native object it was read from.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.schedule.ClassEnrollment;

public class ClassEnrollmentBean {

    private String id;
    private long enrollDate;
    private int enrollStatus;
    private int enrollErrorStatus;
    private AptClassBean course;

    public ClassEnrollmentBean() {
    }

    /**
     * A null reference, or a pointer whose address is null, leaves every field at its Java default
     * (null or 0). Callers get an empty bean instead of an exception.
     */
    public ClassEnrollmentBean(ClassEnrollment nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.id = nativeObject.GetId();
        this.enrollDate = nativeObject.GetEnrollDate();
        this.enrollStatus = nativeObject.GetEnrollStatus();
        this.enrollErrorStatus = nativeObject.GetEnrollErrorStatus();
        // GetCourse is called once for each check and once more for the copy. The course stays
        // null when the native side has none.
        if (nativeObject.GetCourse() != null && !nativeObject.GetCourse().isNull())
            this.course = new AptClassBean(nativeObject.GetCourse());
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setEnrollDate(long enrollDate) {
        this.enrollDate = enrollDate;
    }

    public long getEnrollDate() {
        return this.enrollDate;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public int getEnrollStatus() {
        return this.enrollStatus;
    }

    public void setEnrollErrorStatus(int enrollErrorStatus) {
        this.enrollErrorStatus = enrollErrorStatus;
    }

    public int getEnrollErrorStatus() {
        return this.enrollErrorStatus;
    }

    public void setCourse(AptClassBean course) {
        this.course = course;
    }

    public AptClassBean getCourse() {
        return this.course;
    }

    public ClassEnrollment toNativeObject() {
        ClassEnrollment __nObj = new ClassEnrollment();
        __nObj.SetId(getId());
        __nObj.SetEnrollDate(getEnrollDate());
        __nObj.SetEnrollStatus(getEnrollStatus());
        __nObj.SetEnrollErrorStatus(getEnrollErrorStatus());

        // A null course is skipped, so the native object keeps whatever course its default
        // constructor set.
        if (getCourse() != null)
            __nObj.SetCourse(getCourse().toNativeObject());

        return __nObj;
    }
}
