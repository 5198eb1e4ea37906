/*
 * Represents an outline entry that points at another outline object, adding a reference type and a
 * referenced outline id to the common outline fields, and converts to and from CourseLink.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.CourseLink;

public class CourseLinkBean extends CourseOutlineObjectBean {

    private int referenceType;
    private String referenceOutlineId;

    public CourseLinkBean() {

    }

    public CourseLinkBean(CourseLink nativeObject) {
        // The superclass fills the shared fields first; the two reference fields are then read
        // only from a non-null, non-null-flagged source.
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull()) return;

        this.referenceType = nativeObject.GetReferenceType();
        this.referenceOutlineId = nativeObject.GetReferenceOutlineId();
    }

    /// Gets or sets a value indicating reference type.
    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }
    public int getReferenceType() { return this.referenceType; }
    /// Gets or sets the ID of the referenced object.
    public void setReferenceOutlineId(String referenceOutlineId) {
        this.referenceOutlineId = referenceOutlineId;
    }
    public String getReferenceOutlineId() { return this.referenceOutlineId; }

    /**
     * Builds a new CourseLink from the common fields plus the reference; unlike the gradable
     * beans, it writes no grade or grade-scale data.
     */
    @Override
    public CourseLink toNativeObject() {
        CourseLink courseLink = new CourseLink();

        if (getId() != null) {
            courseLink.SetId(getId());
        }
        if (getTitle() != null) {
            courseLink.SetTitle(getTitle());
        }
        courseLink.SetCreatedDate(getCreatedDate());
        courseLink.SetCourseOutLineType(getCourseOutLineType());
        if (getViewUrl() != null) {
            courseLink.SetViewUrl(getViewUrl());
        }
        if (getCourse() != null) {
            courseLink.SetCourse(getCourse().toNativeObject());
        }

        // The reference type is always written, as 0 when never set, while a null reference id
        // leaves SetReferenceOutlineId uncalled.
        courseLink.SetReferenceType(getReferenceType());
        if (getReferenceOutlineId() != null) {
            courseLink.SetReferenceOutlineId(getReferenceOutlineId());
        }

        return courseLink;
    }
}
