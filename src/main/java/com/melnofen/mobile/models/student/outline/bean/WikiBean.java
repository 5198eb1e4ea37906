/*
 * Converts a wiki outline item between its native form and a Java bean, using the gradable fields
 * kept by GradableCourseOutlineObjectBean. All reading happens in the parent constructor.
 * toNativeObject writes the shared fields, the grade, the grade scales and the exempt and graded
 * flags into a new native wiki.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.outline.Wiki;

import java.util.ArrayList;

public class WikiBean extends GradableCourseOutlineObjectBean {
    public WikiBean() {
    }

    /**
     * Construct bean from Wiki
     * @param wiki Wiki object
     */
    public WikiBean(Wiki wiki) {
        super(wiki);
        if (wiki != null && wiki.isNull()) {
        }
    }

    /**
     * Return native object of Wiki
     * @return Wiki object
     */
    @Override
    public Wiki toNativeObject() {
        Wiki wiki = new Wiki();
        if (this.getId() != null) {
            wiki.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            wiki.SetTitle(this.getTitle());
        }

        wiki.SetCreatedDate(this.getCreatedDate());
        wiki.SetCourseOutLineType(this.getCourseOutLineType());

        if (this.getViewUrl() != null) {
            wiki.SetViewUrl(this.getViewUrl());
        }

        if (this.getCourse() != null) {
            wiki.SetCourse(this.getCourse().toNativeObject());
        }

        if (this.getGrade() != null) {
            wiki.SetGrade(this.getGrade().toNativeObject());
        }

        // A null or empty list leaves the native grade scales unset. Null entries are dropped, and
        // because of the cast every other entry must be a GradeScaleBean. For example, a list of
        // [a, null, b] produces a native list of two scales.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();
            for(int i = 0; i < this.getGradeScales().size(); i++) {
                if (this.getGradeScales().get(i) != null)
                    gradeScales.add(((GradeScaleBean)this.getGradeScales().get(i)).toNativeObject());
            }
            wiki.setGradeScales(gradeScales);
        }

        wiki.SetIsExempt(this.isExempt());
        wiki.SetIsGraded(this.isGraded());
        return wiki;
    }
}
