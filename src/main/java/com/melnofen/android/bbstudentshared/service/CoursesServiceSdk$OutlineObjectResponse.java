/*
 * Bundles an outline object bean with the outline id and outline type it belongs to, so the three
 * travel together as one value. Fields are set only by the constructor; they are package-private,
 * so code in this package may also read them directly.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

public class CoursesServiceSdk$OutlineObjectResponse {
    String courseOutlineId;
    int courseOutlineType;
    CourseOutlineObjectBean outlineObjectBean;

    public String getCourseOutlineId() {
        return courseOutlineId;
    }

    public int getCourseOutlineType() {
        return courseOutlineType;
    }

    public CourseOutlineObjectBean getOutlineObjectBean() {
        return outlineObjectBean;
    }

    public CoursesServiceSdk$OutlineObjectResponse(String courseOutlineId, int courseOutlineType, CourseOutlineObjectBean outlineObjectBean) {
        this.courseOutlineId = courseOutlineId;
        this.outlineObjectBean = outlineObjectBean;
        this.courseOutlineType = courseOutlineType;
    }
}
