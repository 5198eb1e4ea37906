/*
 * Wraps a course-added stream event. The parent constructor reads the base fields and the course
 * is copied into a CourseBean; toNativeObject rebuilds a CourseAdded with the id, event type,
 * generation date and course.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.student.model.stream.CourseAdded;

public class CourseAddedBean extends StreamObjectBean {

	public CourseAddedBean(CourseAdded courseAdded) {
		super(courseAdded);
		if (courseAdded != null && !courseAdded.isNull()) {

			// The course stays null when the native one is missing or flagged by isNull(), and
			// toNativeObject then leaves it unset.
			if (courseAdded.GetCourse() != null && !courseAdded.GetCourse().isNull()) {
				course = new CourseBean(courseAdded.GetCourse());
			}
		}
	}

	private CourseBean course;

	public CourseAddedBean() {

	}

	public CourseBean getCourse() {
		return course;
	}

	public void setCourse(CourseBean course) {
		this.course = course;
	}

	
	public CourseAdded toNativeObject() {
		CourseAdded courseAdded = new CourseAdded();
		if (getId() != null) {
			courseAdded.SetId(getId());
		}
		courseAdded.SetStreamEventType(getStreamEventType());
		courseAdded.SetGenerateDate(getGenerateDate());
		if (getCourse() != null) {
			courseAdded.SetCourse(getCourse().toNativeObject());
		}
		
		return courseAdded;
	}


}
