/*
 * Converts between a CourseCalendar native object and a bean holding its groups, a next-due day
 * number and an optional next-due outline item. The constructor walks the native calendar,
 * wrapping each group in a CourseCalendarGroupBean and the next-due item through
 * CourseOutlineObjectBean.newInstance. toNativeObject walks the same parts the other way, calling
 * each child bean's own conversion. Absent or null-reporting parts are skipped on both sides, so
 * they come back as an empty list, zero or null.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseCalendar;
import com.melnofen.mobile.shared.model.course.CourseCalendarGroup;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

/**
 * CourseCalendarBean that represents a {@link com.melnofen.mobile.shared.model.course.CourseCalendar}
 * native object
 */
public class CourseCalendarBean {

    /**
     * Starts as an empty list so a bean built from a missing calendar still returns a non-null
     * list; the setter may later replace it with null, which toNativeObject tolerates.
     */
    private ArrayList<CourseCalendarGroupBean> courseCalendarGroups = new ArrayList<CourseCalendarGroupBean>();

    private int nextDueDay;

    private CourseOutlineObjectBean theNextDueItem;

    public CourseCalendarBean() {
    }

    /**
     * Returns early on a null or null-reporting calendar, leaving the groups empty, nextDueDay 0
     * and theNextDueItem null.
     */
    public CourseCalendarBean(CourseCalendar courseCalendar) {
        if (courseCalendar == null || courseCalendar.isNull()) {
            return;
        }

        if (courseCalendar.GetCourseCalendarGroups() != null && !courseCalendar.GetCourseCalendarGroups().isNull()) {
            for (CourseCalendarGroup courseCalendarGroup : courseCalendar.getCourseCalendarGroups()) {
                CourseCalendarGroupBean courseCalendarGroupBean = new CourseCalendarGroupBean(courseCalendarGroup);
                courseCalendarGroups.add(courseCalendarGroupBean);
            }
        }

        nextDueDay = courseCalendar.GetNextDueDay();

        if (courseCalendar.GetTheNextDueItem() != null && !courseCalendar.GetTheNextDueItem().isNull()) {
            theNextDueItem = CourseOutlineObjectBean.newInstance(courseCalendar.GetTheNextDueItem());
        }

    }

    public ArrayList<CourseCalendarGroupBean> getCourseCalendarGroups() {
        return courseCalendarGroups;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public CourseOutlineObjectBean getTheNextDueItem() {
        return theNextDueItem;
    }

    public void setCourseCalendarGroups(ArrayList<CourseCalendarGroupBean> courseCalendarGroups) {
        this.courseCalendarGroups = courseCalendarGroups;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public void setTheNextDueItem(CourseOutlineObjectBean theNextDueItem) {
        this.theNextDueItem = theNextDueItem;
    }

    public CourseCalendar toNativeObject() {
        CourseCalendar courseCalendar = new CourseCalendar();

        // An empty or null list leaves the native groups unset instead of setting an empty list,
        // and null entries are dropped, so a list of three beans with one null yields two native
        // groups.
        if (getCourseCalendarGroups() != null && getCourseCalendarGroups().size() > 0) {
            ArrayList<CourseCalendarGroup> courseCalendarGroups = new ArrayList<CourseCalendarGroup>();
            for (int i = 0; i < getCourseCalendarGroups().size(); i++) {
                if (getCourseCalendarGroups().get(i) != null) {
                    courseCalendarGroups.add(getCourseCalendarGroups().get(i).toNativeObject());
                }
            }

            courseCalendar.setCourseCalendarGroups(courseCalendarGroups);
        }

        courseCalendar.SetNextDueDay(getNextDueDay());
        if (getTheNextDueItem() != null) {
            courseCalendar.SetTheNextDueItem(CourseOutlineObjectBean.newNativeInstance(getTheNextDueItem()));
        }

        return courseCalendar;
    }
}
