/*
 * Holds a course's credit count and serial code, copied from a CourseDetail native object and
 * written back by toNativeObject; a null or null-reporting source leaves credits 0 and serialCode
 * null.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.models.student.course.CourseDetail;

/**
 * CourseDetailBean that represents a {@link CourseDetail} native object
 */
public class CourseDetailBean {

    private int credits;

    private String serialCode = null;

    public CourseDetailBean() {
    }

    public CourseDetailBean(CourseDetail courseDetail) {
        if (courseDetail == null || courseDetail.isNull()) {
            return;
        }
        credits = courseDetail.GetCredits();
        serialCode = courseDetail.GetSerialCode();
    }

    public int getCredits() {
        return credits;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public CourseDetail toNativeObject() {
        CourseDetail courseDetail = new CourseDetail();
        courseDetail.SetCredits(getCredits());

        // A null serial code is not passed to the native setter, so the new native object keeps
        // its own value for that field.
        if (getSerialCode() != null) {
            courseDetail.SetSerialCode(getSerialCode());
        }
        return courseDetail;
    }
}
