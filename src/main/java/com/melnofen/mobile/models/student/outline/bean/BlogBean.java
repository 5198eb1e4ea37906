/*
 * Represents a blog entry in the course outline as a gradable outline object with no fields of its
 * own, converting it to a Blog by copying the inherited fields.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.outline.Blog;

import java.util.ArrayList;

public class BlogBean extends GradableCourseOutlineObjectBean {

    public BlogBean() {

    }

    public BlogBean(Blog nativeObject) {
        // All state is filled by the superclass constructor.
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull()) return;

    }

    /**
     * Id, title and view URL are set only when non-null, and course and grade are converted only
     * when present. Grade scales are set only when the list is non-empty, with null entries
     * dropped, while the exempt and graded flags are always written.
     */
    @Override
    public Blog toNativeObject() {
        Blog blog = new Blog();

        if (getId() != null) {
            blog.SetId(getId());
        }
        if (getTitle() != null) {
            blog.SetTitle(getTitle());
        }
        blog.SetCreatedDate(getCreatedDate());
        blog.SetCourseOutLineType(getCourseOutLineType());
        if (getViewUrl() != null) {
            blog.SetViewUrl(getViewUrl());
        }
        if (getCourse() != null) {
            blog.SetCourse(getCourse().toNativeObject());
        }
        if (getGrade() != null) {
            blog.SetGrade(getGrade().toNativeObject());
        }
        if (getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
            for (int i = 0; i < getGradeScales().size(); i++) {
               if (getGradeScales().get(i) != null) gradeScales.add(getGradeScales().get(i).toNativeObject());
            }

            blog.setGradeScales(gradeScales);
        }
        blog.SetIsExempt(isExempt());
        blog.SetIsGraded(isGraded());

        return blog;
    }
}
