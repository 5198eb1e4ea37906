/*
 * Mutable holder pairing a list of CourseBean objects with an error code and message, all given to
 * the constructor and replaceable through setters. Nothing here ties errorCode to whether the list
 * is filled.
 */
package com.melnofen.android.bbstudentshared.data;

import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

/**
 * student new grades API response data
 */
public class BBGradesData {

    private ArrayList<CourseBean> courseBean;
    private int errorCode;
    private String errorMsg;

    public BBGradesData(ArrayList<CourseBean> courseBean, int errorCode, String errorMsg) {
        this.courseBean = courseBean;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<CourseBean> getCourseBean() {
        return courseBean;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setCourseBean(ArrayList<CourseBean> courseBean) {
        this.courseBean = courseBean;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
