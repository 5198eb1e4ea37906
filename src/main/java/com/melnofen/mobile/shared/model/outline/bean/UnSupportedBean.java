/*
 * Represents an outline item of an unrecognised kind using only the shared outline fields,
 * converting to and from a plain native CourseOutlineObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;

public class UnSupportedBean extends CourseOutlineObjectBean {
    public UnSupportedBean() {
        super();
    }

    public UnSupportedBean(CourseOutlineObject unsupported) {
        super(unsupported);

        if (unsupported != null) {
            boolean isNull = unsupported.isNull();
        }
    }

    @Override
    public CourseOutlineObject toNativeObject() {

        CourseOutlineObject nativeUnsupported = new CourseOutlineObject();

        // The five base fields are copied without null checks; only the course is guarded, because
        // it is converted through its own toNativeObject.
        nativeUnsupported.SetId(getId());
        nativeUnsupported.SetTitle(getTitle());
        nativeUnsupported.SetCreatedDate(getCreatedDate());
        nativeUnsupported.SetCourseOutLineType(getCourseOutLineType());
        nativeUnsupported.SetViewUrl(getViewUrl());

        if (getCourse() != null) {
            nativeUnsupported.SetCourse(getCourse().toNativeObject());
        }

        return nativeUnsupported;
    }


}
