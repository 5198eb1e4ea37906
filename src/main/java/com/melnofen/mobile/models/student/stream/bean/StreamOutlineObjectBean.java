/*
 * Wraps a native StreamOutlineObject, a stream item that carries a single course outline object.
 * That object is converted through CourseOutlineObjectBean.newInstance, so it becomes the matching
 * outline bean subclass, and the shared stream fields come from the superclass constructor.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.stream.StreamObject;
import com.melnofen.mobile.models.student.stream.StreamOutlineObject;

public class StreamOutlineObjectBean extends StreamObjectBean {
    private CourseOutlineObjectBean courseOutlineObject;

    public StreamOutlineObjectBean()
    {

    }

    public StreamOutlineObjectBean(StreamOutlineObject streamOutlineObject)
    {
        super(streamOutlineObject);

        if (streamOutlineObject != null && !streamOutlineObject.isNull()) {
            // Runs only for a present, non-isNull() stream object. Its outline object is handed to
            // the factory exactly as returned.
            courseOutlineObject = CourseOutlineObjectBean.newInstance(streamOutlineObject.getCourseOutlineObject());
        }
    }

    public void setCourseOutlineObject(CourseOutlineObjectBean courseOutlineObject) {
        this.courseOutlineObject = courseOutlineObject;
    }

    /**
     * Gets the CourseOutlineObject of the StreamOutlineObject.
    */
    public CourseOutlineObjectBean getCourseOutlineObject() {
        return courseOutlineObject;
    }

    public StreamObject toNativeObject()
    {
        StreamObject streamObject = null;

        return streamObject;
    }
}
