/*
 * Holds a plain-Java copy of a native NonCalculatedItem and converts it back. The constructor
 * first lets the superclass copy the shared outline fields. It then copies the grade, the grade
 * scales, the flags, the two integer codes, the column id, the average grade and the due date,
 * wrapping nested grade objects in GradeBean and GradeScaleBean. toNativeObject builds a fresh
 * native item and fills it through convertToNativeObject, which runs the superclass copy before
 * writing this class's own fields.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.NonCalculatedItem;

import java.util.ArrayList;

public class NonCalculatedItemBean extends CourseOutlineObjectBean {

    private GradeBean grade;
    /**
     * Starts as an empty list so the constructor can append to it, and a bean made with the
     * no-argument constructor has an empty list rather than null. setGradeScales can replace it
     * with any list, including null, which convertToNativeObject tolerates.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();
    private boolean isExempt;
    private boolean isGraded;
    private int gradeSectionType;
    private int postGradeStrategy;
    private String columnId;
    private GradeBean averageGrade;
    private boolean isExternalGrade;
    private boolean isPostedGrade;
    private long dueDate;

    /**
     * Leaves every field at its Java default (null, false, 0, empty scale list), for callers that
     * fill the bean through setters.
     */
    public NonCalculatedItemBean() {}

    public NonCalculatedItemBean(NonCalculatedItem nonCalculatedItem) {
        super(nonCalculatedItem);
        // A null native object, or one whose isNull() reports true, skips all copying below, so
        // this class's fields keep their defaults after the superclass constructor has run.
        if (nonCalculatedItem != null && !nonCalculatedItem.isNull()) {
            // The grade is wrapped only when present and not reporting isNull(); otherwise it
            // stays null, and convertToNativeObject then sets no grade on the native side.
            if (nonCalculatedItem.GetGrade() != null && !nonCalculatedItem.GetGrade().isNull()) {
                this.grade = new GradeBean(nonCalculatedItem.GetGrade());
            }
            if (nonCalculatedItem.getGradeScales() != null) {
                for (GradeScale gradeScale : nonCalculatedItem.getGradeScales()) {
                    // Null entries in the native scale list are dropped, so the bean list can be
                    // shorter than the source: three scales with one null give two beans.
                    if (gradeScale != null) {
                        this.gradeScales.add(new GradeScaleBean(gradeScale));
                    }
                }
            }
            // Primitive and string fields are copied without checks; only the object references
            // (grade, scales, average grade) are guarded.
            this.isExempt = nonCalculatedItem.GetIsExempt();
            this.isGraded = nonCalculatedItem.GetIsGraded();
            this.gradeSectionType = nonCalculatedItem.GetGradeSectionType();
            this.postGradeStrategy = nonCalculatedItem.GetPostGradeStrategy();
            this.columnId = nonCalculatedItem.GetColumnId();
            if (nonCalculatedItem.GetAverageGrade() != null && !nonCalculatedItem.GetAverageGrade().isNull()) {
                this.averageGrade = new GradeBean(nonCalculatedItem.GetAverageGrade());
            }
            this.isExternalGrade = nonCalculatedItem.GetIsExternalGrade();
            this.isPostedGrade = nonCalculatedItem.GetIsPostedGrade();
            this.dueDate = nonCalculatedItem.GetDueDate();
        }
    }

    @Override
    public NonCalculatedItem toNativeObject() {
        NonCalculatedItem nonCalculatedItem = new NonCalculatedItem();

        // Creating the instance here and filling it in convertToNativeObject lets the same copying
        // be applied to an instance created elsewhere.
        convertToNativeObject(nonCalculatedItem);
        return nonCalculatedItem;
    }

    public void convertToNativeObject(NonCalculatedItem nonCalculatedItem) {
        // The superclass writes its fields first, and the steps below then add the fields this
        // class owns.
        super.convertToNativeObject(nonCalculatedItem);
        if (this.getGrade() != null) {
            nonCalculatedItem.SetGrade(this.getGrade().toNativeObject());
        }
        // A null or empty list leaves the native scales unset instead of setting an empty list.
        // Null entries are skipped, just as in the constructor.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> nativeGradeScales = new ArrayList<GradeScale>();
            for(int i = 0; i < this.getGradeScales().size(); ++ i) {
                if (this.getGradeScales().get(i) != null) {
                    nativeGradeScales.add(this.getGradeScales().get(i).toNativeObject());
                }
            }

            nonCalculatedItem.setGradeScales(nativeGradeScales);
        }
        // Primitive flags and codes are always written, so defaults such as false and 0 overwrite
        // whatever the native object already held.
        nonCalculatedItem.SetIsExempt(this.isExempt());
        nonCalculatedItem.SetIsGraded(this.isGraded());
        nonCalculatedItem.SetGradeSectionType(this.getGradeSectionType());
        nonCalculatedItem.SetPostGradeStrategy(this.getPostGradeStrategy());
        // columnId and averageGrade are written only when non-null, so a null here leaves the
        // native object's existing value in place.
        if (this.getColumnId() != null) {
            nonCalculatedItem.SetColumnId(this.getColumnId());
        }
        if (this.getAverageGrade() != null) {
            nonCalculatedItem.SetAverageGrade(this.getAverageGrade().toNativeObject());
        }
        nonCalculatedItem.SetIsExternalGrade(this.isExternalGrade());
        nonCalculatedItem.SetIsPostedGrade(this.isPostedGrade());
        nonCalculatedItem.SetDueDate(this.getDueDate());
    }

    public GradeBean getAverageGrade() {
        return this.averageGrade;
    }

    public String getColumnId() {
        return this.columnId;
    }

    public long getDueDate() {
        return this.dueDate;
    }

    public GradeBean getGrade() {
        return this.grade;
    }

    public ArrayList<GradeScaleBean> getGradeScales() {
        return gradeScales;
    }

    public int getGradeSectionType() {
        return this.gradeSectionType;
    }

    public int getPostGradeStrategy() {
        return this.postGradeStrategy;
    }

    public boolean isExempt() {
        return this.isExempt;
    }

    public boolean isExternalGrade() {
        return this.isExternalGrade;
    }

    public boolean isGraded() {
        return this.isGraded;
    }

    public boolean isPostedGrade() {
        return this.isPostedGrade;
    }

    public void setAverageGrade(GradeBean averageGrade) {
        this.averageGrade = averageGrade;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    public void setGradeSectionType(int gradeSectionType) {
        this.gradeSectionType = gradeSectionType;
    }

    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    public void setIsExternalGrade(boolean isExternalGrade) {
        this.isExternalGrade = isExternalGrade;
    }

    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    public void setIsPostedGrade(boolean isPostedGrade) {
        this.isPostedGrade = isPostedGrade;
    }

    public void setPostGradeStrategy(int postGradeStrategy) {
        this.postGradeStrategy = postGradeStrategy;
    }

}
