package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.CourseTimeline;

import java.util.ArrayList;

/**
 * This Bean wraps the native CourseTimeline class.
 */
public class CourseTimelineBean {

	/**
	 * Empty constructor.
	 */
	public CourseTimelineBean() {

	}

	/**
	 * Bean constructor which basing on corresponding native object.
	 * 
	 * @param obj
	 *            Native CourseTimeline object.
	 */
	public CourseTimelineBean(CourseTimeline obj) {
		// mCourses stays null when the source is null or isNull(). It is non-null (possibly empty)
		// only for a real timeline.
		if (obj != null) {
			if (obj.isNull() == false) {
				this.mLocalTitle = obj.GetLocalTitle();
				this.mLocalPeriod = obj.GetLocalPeriod();
				this.mCourses = new ArrayList<CourseBean>();
				if (obj.getCourses() != null) {
					// A null entry is not skipped; it becomes a CourseBean with default fields,
					// because the CourseBean constructor accepts null.
					for (Course course : obj.getCourses()) {
						CourseBean cb = new CourseBean(course);
						this.mCourses.add(cb);
					}
				}
			}
		}
	}

	/**
	 * Get course list in the timeline
	 * 
	 * @return Course list
	 */
	public ArrayList<CourseBean> getCourses() {
		return mCourses;
	}

	/**
	 * Set course list in the timeline.
	 * 
	 * @param courses
	 *            Course list
	 */
	public void setCourses(ArrayList<CourseBean> courses) {
		this.mCourses = courses;
	}

	public String getLocalTitle() {
		return mLocalTitle;
	}

	public void setLocalTitle(String title) {
		this.mLocalTitle = title;
	}

	public int getLocalPeriod() {
		return mLocalPeriod;
	}

	public void setLocalPeriod(int period) {
		this.mLocalPeriod = period;
	}

	String mLocalTitle;
	int mLocalPeriod;
	ArrayList<CourseBean> mCourses;
}
