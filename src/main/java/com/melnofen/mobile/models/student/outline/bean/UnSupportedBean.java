/*
 * Keeps an outline item of a type that has no dedicated bean as a plain CourseOutlineObjectBean,
 * so only the shared fields are carried in either direction.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;

public class UnSupportedBean extends CourseOutlineObjectBean{
    public UnSupportedBean() {
    }

    /**
     * Construct bean from an unsupported CourseOutlineObject
     * @param unSupported CourseOutlineObject object
     */
    public UnSupportedBean(CourseOutlineObject unSupported){
        super(unSupported);
        if (unSupported != null && unSupported.isNull()) {
        }
    }

    /**
     * Return native object of an unsupported CourseOutlineObject
     * @return CourseOutlineObject object
     */
    @Override
    public CourseOutlineObject toNativeObject() {
        CourseOutlineObject unSupported = new CourseOutlineObject();
        // Unlike the typed beans, id, title and view URL are passed to the native setters without
        // null checks. Only the course is guarded, because converting it needs a non-null bean.
        unSupported.SetId(this.getId());
        unSupported.SetTitle(this.getTitle());
        unSupported.SetCreatedDate(this.getCreatedDate());
        unSupported.SetCourseOutLineType(this.getCourseOutLineType());
        unSupported.SetViewUrl(this.getViewUrl());

        if (this.getCourse() != null) {
            unSupported.SetCourse(this.getCourse().toNativeObject());
        }
        return unSupported;
    }
}
