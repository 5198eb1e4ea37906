/*
 * Adds a due date and a next due day value to the gradable outline fields for a native Wiki, and
 * rebuilds a new Wiki from the bean in toNativeObject. The conversion copies the shared fields,
 * the grade, the grade scales and the two wiki values, and skips null references so those fields
 * are left unset.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.Wiki;

import java.util.ArrayList;

public class WikiBean extends GradableCourseOutlineObjectBean {
    private long dueDate;
    private int nextDueDay;

    public WikiBean() {
        super();
    }

    public WikiBean(Wiki wiki) {
        super(wiki);

        // Both values stay 0 when the source is null or isNull.
        if (wiki != null && !wiki.isNull()) {
            this.dueDate = wiki.GetDueDate();
            this.nextDueDay = wiki.GetNextDueDay();
        }
    }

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

        // A null or empty list leaves the native grade scales unset. Otherwise a new list is built
        // from the non-null entries only, so [A, null, B] becomes a list of two converted scales.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();
            for (int gradeScalesIndex = 0; gradeScalesIndex < this.getGradeScales().size(); gradeScalesIndex++) {
                if (this.getGradeScales().get(gradeScalesIndex) != null) {
                    gradeScales.add(this.getGradeScales().get(gradeScalesIndex).toNativeObject());
                }
            }
            wiki.setGradeScales(gradeScales);
        }

        // These four values are primitives and are always written, even when 0 or false.
        wiki.SetIsExempt(this.isExempt());
        wiki.SetIsGraded(this.isGraded());
        wiki.SetDueDate(this.getDueDate());
        wiki.SetNextDueDay(this.getNextDueDay());

        return wiki;
    }

    @Override
    public long getDueDate() {
        return dueDate;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    @Override
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }
}
