/*
 * Extends the shared stream bean with a course outline object built from a native
 * StreamOutlineObject. The constructor copies the shared fields through StreamObjectBean first and
 * then hands the outline part to CourseOutlineObjectBean.newInstance.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.StreamObject;
import com.melnofen.mobile.shared.model.stream.StreamOutlineObject;

public class StreamOutlineObjectBean extends StreamObjectBean {

    public StreamOutlineObjectBean() {}

    public StreamOutlineObjectBean(StreamOutlineObject nativeObject) {
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull()) {
            // Only reached for a non-null native object that is not flagged null; otherwise
            // courseOutlineObject stays null.
            this.courseOutlineObject = CourseOutlineObjectBean.newInstance(nativeObject.getCourseOutlineObject());
        }
    }

    private CourseOutlineObjectBean courseOutlineObject;

    public CourseOutlineObjectBean getCourseOutlineObject() {
        return courseOutlineObject;
    }

    @Override
    public StreamObject toNativeObject() {
        return null;
    }

    public void setCourseOutlineObject(CourseOutlineObjectBean courseOutlineObject) {
        this.courseOutlineObject = courseOutlineObject;
    }
}
