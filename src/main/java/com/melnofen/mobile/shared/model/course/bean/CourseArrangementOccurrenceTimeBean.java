/*
 * Copies the single counts value of a native occurrence-time object into Java and back into a
 * newly allocated native object.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseArrangementOccurrenceTime;

/**
 * Course Arrangement Occurrence Time bean class for course schedule
 */
public class CourseArrangementOccurrenceTimeBean {
    private int counts;

    /**
     * A null or null-address native object leaves counts at 0.
     */
    public CourseArrangementOccurrenceTimeBean(CourseArrangementOccurrenceTime nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            counts = nativeObject.GetCounts();
        }
    }

    public CourseArrangementOccurrenceTimeBean() {

    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * Always allocates a new native object; counts is sent as 0 if it was never set or read.
     */
    public CourseArrangementOccurrenceTime toNativeObject() {
        CourseArrangementOccurrenceTime nativeCourseArrangementOccurrenceTime = new CourseArrangementOccurrenceTime();
        nativeCourseArrangementOccurrenceTime.SetCounts(getCounts());

        return nativeCourseArrangementOccurrenceTime;
    }
}
