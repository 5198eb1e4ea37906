/*
 * Wraps a CourseFilter native object as a filter type number plus a list of CourseBean courses.
 * Conversion back goes through convertToNativeObject, which fills a caller-supplied CourseFilter
 * and which toNativeObject reuses on a new instance.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseFilter;

import java.util.ArrayList;

/**
 * CourseFilterBean that represents a {@link CourseFilter} native object
 */
public class CourseFilterBean {

    private ArrayList<CourseBean> courses = new ArrayList<>();

    private int filterType;

    public CourseFilterBean() {
    }

    /**
     * Each native course becomes a CourseBean; a null or null-reporting filter or course list
     * leaves filterType 0 and the list empty.
     */
    public CourseFilterBean(CourseFilter courseFilter) {
        if (courseFilter == null || courseFilter.isNull()) {
            return;
        }

        filterType = courseFilter.GetFilterType();

        if (courseFilter.GetCourses() != null && !courseFilter.GetCourses().isNull()) {
            for (Course course : courseFilter.getCourses()) {
                CourseBean courseBean = new CourseBean(course);
                courses.add(courseBean);
            }
        }
    }

    /**
     * Writes into the given non-null object instead of creating one. The filter type is always
     * overwritten, but courses are set only when the bean's list has entries, so an empty list
     * leaves the target's courses untouched.
     */
    public void convertToNativeObject(CourseFilter courseFilter) {
        courseFilter.SetFilterType(getFilterType());

        if (getCourses() != null && getCourses().size() > 0) {
            ArrayList<Course> courses = new ArrayList<>();
            for (int i = 0; i < getCourses().size(); i++) {
                if (getCourses().get(i) != null) {
                    courses.add(getCourses().get(i).toNativeObject());
                }
            }

            courseFilter.setCourses(courses);
        }
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setCourses(ArrayList<CourseBean> courses) {
        this.courses = courses;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public CourseFilter toNativeObject() {
        CourseFilter courseFilter = new CourseFilter();
        convertToNativeObject(courseFilter);

        return courseFilter;
    }
}
