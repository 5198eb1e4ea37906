/*
 * Builds a bean view of a CourseTimeline native object: a local title, a local period number, a
 * term id, and four bean lists for courses, messages, grades and course filters. The constructor
 * converts each native element with the matching bean constructor, so per-element null handling
 * lives in CourseBean, MessagesBean, GradesBean and CourseFilterBean. The fields have package
 * access, so code in the same package can read or change them without the accessors.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseFilter;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.grade.Grades;
import com.melnofen.mobile.shared.model.grade.bean.GradesBean;
import com.melnofen.mobile.shared.model.messages.Messages;
import com.melnofen.mobile.shared.model.messages.bean.MessagesBean;

import java.util.ArrayList;

/**
 * CourseTimelineBean that represents a {@link CourseTimeline} native object
 */
public class CourseTimelineBean {

    String mLocalTitle;

    int mLocalPeriod;

    /**
     * The four lists stay null until the converting constructor runs, so a bean made with the
     * no-argument constructor returns null from each list getter until a setter is called.
     */
    ArrayList<CourseBean> mCourses;

    String mTermId;

    ArrayList<MessagesBean>mMessages;

    ArrayList<GradesBean> mGrades;

    ArrayList<CourseFilterBean> mCourseFilters;

    public CourseTimelineBean() {
    }

    /**
     * On a null or null-reporting timeline it returns before any list is created, leaving all four
     * lists null instead of empty, unlike the other beans here whose lists start empty.
     */
    public CourseTimelineBean(CourseTimeline courseTimeline) {
        if (courseTimeline == null || courseTimeline.isNull()) {
            return;
        }

        mLocalTitle = courseTimeline.GetLocalTitle();
        mLocalPeriod = courseTimeline.GetLocalPeriod();
        // Each list is created before its source is checked, so a timeline whose getter returns
        // null still yields an empty list here.
        mCourses = new ArrayList<>();
        mTermId = courseTimeline.GetTermId();

        if (courseTimeline.getCourses() != null) {
            for (Course course : courseTimeline.getCourses()) {
                CourseBean cls = new CourseBean(course);
                mCourses.add(cls);
            }
        }

        mMessages = new ArrayList<MessagesBean>();
        if (courseTimeline.getMessages() != null) {
            for (Messages message : courseTimeline.getMessages()) {
                MessagesBean cls = new MessagesBean(message);
                mMessages.add(cls);
            }
        }

        mGrades = new ArrayList<GradesBean>();
        if (courseTimeline.getGrades() != null) {
            for (Grades grades : courseTimeline.getGrades()) {
                GradesBean cls = new GradesBean(grades);
                mGrades.add(cls);
            }
        }

        mCourseFilters = new ArrayList<CourseFilterBean>();
        if (courseTimeline.getCourseFilters() != null) {
            for (CourseFilter courseFilter : courseTimeline.getCourseFilters()) {
                CourseFilterBean cls = new CourseFilterBean(courseFilter);
                mCourseFilters.add(cls);
            }
        }
    }

    public String GetTermId() {
        return mTermId;
    }

    public void SetTermId(String mTermId) {
        this.mTermId = mTermId;
    }

    public void convertToNativeObject(CourseTimeline courseTimeline) {

    }

    /**
     * The singular-named filter accessors read and replace the whole mCourseFilters list.
     */
    public ArrayList<CourseFilterBean> getCourseFilter() {
        return mCourseFilters;
    }

    public ArrayList<CourseBean> getCourses() {
        return mCourses;
    }

    public ArrayList<GradesBean> getGrades() {
        return mGrades;
    }

    public int getLocalPeriod() {
        return mLocalPeriod;
    }

    public String getLocalTitle() {
        return mLocalTitle;
    }

    public ArrayList<MessagesBean> getMessages() {
        return mMessages;
    }

    public void setCourseFilter(ArrayList<CourseFilterBean> courseFilter) {
        mCourseFilters = courseFilter;
    }

    public void setCourses(ArrayList<CourseBean> courses) {
        mCourses = courses;
    }

    public void setGrades(ArrayList<GradesBean> grades) {
        mGrades = grades;
    }

    public void setLocalPeriod(int localPeriod) {
        mLocalPeriod = localPeriod;
    }

    public void setLocalTitle(String localTitle) {
        mLocalTitle = localTitle;
    }

    public void setMessages(ArrayList<MessagesBean> messages) {
        mMessages = messages;
    }

    public CourseTimeline toNativeObject() {
        CourseTimeline courseTimeline = new CourseTimeline();
        convertToNativeObject(courseTimeline);

        return courseTimeline;
    }

}
