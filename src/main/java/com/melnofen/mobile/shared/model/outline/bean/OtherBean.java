/*
 * Converts a native Other to a bean and back, where every field the bean holds comes from
 * GradableCourseOutlineObjectBean. The constructor adds nothing beyond the superclass copy.
 * toNativeObject writes the fields one by one into a new Other: id, title, creation date, outline
 * type, view URL, course, grade, grade scales, and the exempt and graded flags.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.Other;

import java.util.ArrayList;

public class OtherBean extends GradableCourseOutlineObjectBean {

    public OtherBean() {}

    public OtherBean(Other other) {
        super(other);
        if (other != null && !other.isNull()) {

        }
    }

    @Override
    public Other toNativeObject() {
        Other nativeObject = new Other();

        // String and object fields are written only when non-null. Created date, outline type and
        // the two flags are written without any check.
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            nativeObject.SetTitle(this.getTitle());
        }
        nativeObject.SetCreatedDate(this.getCreatedDate());
        nativeObject.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl() != null) {
            nativeObject.SetViewUrl(this.getViewUrl());
        }
        if (this.getCourse() != null) {
            nativeObject.SetCourse(this.getCourse().toNativeObject());
        }
        if (this.getGrade() != null) {
            nativeObject.SetGrade(this.getGrade().toNativeObject());
        }
        // A null or empty scale list sets nothing on the native object, and null entries are
        // skipped. Three scales with one null therefore become two native scales.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> nativeGradeScales = new ArrayList<GradeScale>();
            for(int i = 0; i < this.getGradeScales().size(); ++ i) {
                if (this.getGradeScales().get(i) != null) {
                    nativeGradeScales.add(this.getGradeScales().get(i).toNativeObject());
                }
            }

            nativeObject.setGradeScales(nativeGradeScales);
        }
        nativeObject.SetIsExempt(this.isExempt());
        nativeObject.SetIsGraded(this.isGraded());

        return nativeObject;
    }

}
