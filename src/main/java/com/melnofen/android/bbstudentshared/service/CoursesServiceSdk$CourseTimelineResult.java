/*
 * Holds one timeline result: a list of course timeline beans and an int count of hidden items.
 * Both are set only by the constructor and read through the getters. The list reference is stored
 * as given, so later changes to that list show through getCourseTimelineBeans.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;

public class CoursesServiceSdk$CourseTimelineResult {
    private int hiddenCount;
    private ArrayList<CourseTimelineBean> courseTimelineBeans;

    public CoursesServiceSdk$CourseTimelineResult(int hiddenCount, ArrayList<CourseTimelineBean> courseTimelineBeans) {
        this.hiddenCount = hiddenCount;
        this.courseTimelineBeans = courseTimelineBeans;
    }

    public int getHiddenCount() {
        return hiddenCount;
    }

    public ArrayList<CourseTimelineBean> getCourseTimelineBeans() {
        return courseTimelineBeans;
    }
}
