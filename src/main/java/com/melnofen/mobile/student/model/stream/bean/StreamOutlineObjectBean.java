/*
 * Wraps a stream entry that carries a single course outline object. The parent constructor reads
 * the shared stream fields, then CourseOutlineObjectBean.newInstance converts the outline object.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.student.model.stream.StreamObject;
import com.melnofen.mobile.student.model.stream.StreamOutlineObject;

public class StreamOutlineObjectBean extends StreamObjectBean {
	
	public StreamOutlineObjectBean(StreamOutlineObject streamOutlineObject) {
		super(streamOutlineObject);
		if (streamOutlineObject != null && !streamOutlineObject.isNull()) {
			// The outline object is passed on without its own null or isNull() check, so
			// newInstance handles a missing one.
			courseOutlineObject = CourseOutlineObjectBean.newInstance(streamOutlineObject.getCourseOutlineObject());
		}
	}
	
	public StreamOutlineObjectBean() {

	}

	private CourseOutlineObjectBean courseOutlineObject;

	public CourseOutlineObjectBean getCourseOutlineObject() {
		return courseOutlineObject;
	}

	public void setCourseOutlineObject(CourseOutlineObjectBean courseOutlineObject) {
		this.courseOutlineObject = courseOutlineObject;
	}
	
	public StreamObject toNativeObject() {
		return null;
	}
}
