/*
 * Carries the grading data of a discussion group between the native GradedDiscussionGroup and a
 * bean: grade, average grade, grade scales, summary, dates and type codes. The copying constructor
 * and convertToNativeObject each pass the object to DiscussionGroupBean first and then handle only
 * the fields declared here. toNativeObject fills a newly created native group. Nested values are
 * wrapped in GradeBean, GradeScaleBean and CourseOutlineGradeSummaryBean on the way in and
 * converted back with their toNativeObject on the way out.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;

import java.util.ArrayList;

/**
 * @brief A single object of this class represents a graded discussion group
 *
 */


public class GradedDiscussionGroupBean extends DiscussionGroupBean
{
    
    private String columnId;
    
    private int gradeSectionType;
    
    private CourseOutlineGradeSummaryBean summary;
    
    private GradeBean averageGrade;
    
    private boolean isExempt;
    
    private int mobileGradingType;
    
    private int nextDueDay;
    
    /**
     * Unlike the other reference fields, the scale list is created in both constructors, so it is
     * empty, never null, until setGradeScales replaces it.
     */
    private ArrayList<GradeScaleBean> gradeScales;
    
    private GradeBean grade;
    
    /**
     * recentPostDate and dueDate are long values copied as they are; this class does no date
     * arithmetic on them.
     */
    private long recentPostDate;
    
    private long dueDate;

    public GradedDiscussionGroupBean() {
        gradeScales = new ArrayList<GradeScaleBean>();
    }

    /**
     * super(...) runs first even for a null or isNull() source. For a valid source, grade, summary
     * and averageGrade are wrapped only when present and not isNull(), and each native grade scale
     * becomes one GradeScaleBean in iteration order. An invalid source leaves the graded fields at
     * their defaults with an empty scale list.
     */
    public GradedDiscussionGroupBean(GradedDiscussionGroup gradedDiscussionGroup) {
        super(gradedDiscussionGroup);

        // Assigned after super returns and before the null check, so even a null source yields an
        // empty list rather than null.
        gradeScales = new ArrayList<GradeScaleBean>();
        if (gradedDiscussionGroup != null && !gradedDiscussionGroup.isNull()) {
            if (gradedDiscussionGroup.GetGrade() != null && !gradedDiscussionGroup.GetGrade().isNull()) {
                this.grade = new GradeBean(gradedDiscussionGroup.GetGrade());
            }

            this.isExempt = gradedDiscussionGroup.GetIsExempt();

            if (gradedDiscussionGroup.GetGradeScales() != null && !gradedDiscussionGroup.GetGradeScales().isNull()) {
                for (GradeScale gradeScale: gradedDiscussionGroup.getGradeScales()) {
                    GradeScaleBean bean = new GradeScaleBean(gradeScale);
                    this.gradeScales.add(bean);
                }
            }

            this.dueDate = gradedDiscussionGroup.GetDueDate();
            this.nextDueDay = gradedDiscussionGroup.GetNextDueDay();
            this.columnId = gradedDiscussionGroup.GetColumnId();
            this.gradeSectionType = gradedDiscussionGroup.GetGradeSectionType();

            if (gradedDiscussionGroup.GetSummary() != null && !gradedDiscussionGroup.GetSummary().isNull()) {
                this.summary = new CourseOutlineGradeSummaryBean(gradedDiscussionGroup.GetSummary());
            }

            this.recentPostDate = gradedDiscussionGroup.GetRecentPostDate();
            this.mobileGradingType = gradedDiscussionGroup.GetMobileGradingType();

            if (gradedDiscussionGroup.GetAverageGrade() != null && !gradedDiscussionGroup.GetAverageGrade().isNull()) {
                this.averageGrade = new GradeBean(gradedDiscussionGroup.GetAverageGrade());
            }

        }
    }

    /**
     * @brief Convert to native object function
     */

    @Override
    public GradedDiscussionGroup toNativeObject() {
        // Creates the blank native group, then fills both superclass and graded fields through
        // convertToNativeObject.
        GradedDiscussionGroup gradedDiscussionGroup = new GradedDiscussionGroup();
        convertToNativeObject(gradedDiscussionGroup);
        return gradedDiscussionGroup;
    }

    /**
     * Superclass fields are written first, then the graded ones. Reference values are set only
     * when non-null, and the scale list only when it has entries, with null entries dropped:
     * scales [s1, null, s2] become two native scales. dueDate, nextDueDay, isExempt,
     * gradeSectionType, recentPostDate and mobileGradingType are always written, including 0 and
     * false.
     */
    public void convertToNativeObject(GradedDiscussionGroup gradedDiscussionGroup) {
        super.convertToNativeObject(gradedDiscussionGroup);
        
        if (getGrade() != null) {
            gradedDiscussionGroup.SetGrade(getGrade().toNativeObject());
        }

        gradedDiscussionGroup.SetIsExempt(isExempt());

        if (getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> nativeGradeScales = new ArrayList<GradeScale>();
            for (int i = 0; i < getGradeScales().size(); i++) {
                if (getGradeScales().get(i) != null) {
                    nativeGradeScales.add((getGradeScales().get(i)).toNativeObject());
                }
            }

            gradedDiscussionGroup.setGradeScales(nativeGradeScales);
        }

        gradedDiscussionGroup.SetDueDate(getDueDate());
        gradedDiscussionGroup.SetNextDueDay(getNextDueDay());
        if (getColumnId() != null) {
            gradedDiscussionGroup.SetColumnId(getColumnId());
        }

        gradedDiscussionGroup.SetGradeSectionType(getGradeSectionType());

        if (getSummary() != null) {
            gradedDiscussionGroup.SetSummary(getSummary().toNativeObject());
        }

        gradedDiscussionGroup.SetRecentPostDate(getRecentPostDate());
        gradedDiscussionGroup.SetMobileGradingType(getMobileGradingType());
        
        if (getAverageGrade() != null) {
            gradedDiscussionGroup.SetAverageGrade(getAverageGrade().toNativeObject());
        }
        
    }

    public GradeBean getAverageGrade() {
        return averageGrade;
    }

    /**
     * Overrides the superclass column id and due date accessors so they read and write this
     * class's fields, which the constructor fills and convertToNativeObject sends.
     */
    @Override
    public String getColumnId() {
        return columnId;
    }

    @Override
    public long getDueDate() {
        return dueDate;
    }

    public GradeBean getGrade() {
        return grade;
    }

    /**
     * Returns the live list, so changes to it show up in later conversions.
     */
    public ArrayList<GradeScaleBean> getGradeScales() {
        return gradeScales;
    }

    public int getGradeSectionType() {
        return gradeSectionType;
    }

    public int getMobileGradingType() {
        return mobileGradingType;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public long getRecentPostDate() {
        return recentPostDate;
    }

    public CourseOutlineGradeSummaryBean getSummary() {
        return summary;
    }

    public boolean isExempt() {
        return isExempt;
    }

    public void setAverageGrade(GradeBean averageGrade) {
        this.averageGrade = averageGrade;
    }

    @Override
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    /**
     * Stores the reference as is; a null list makes convertToNativeObject skip the scales.
     */
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    public void setGradeSectionType(int gradeSectionType) {
        this.gradeSectionType = gradeSectionType;
    }

    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    public void setMobileGradingType(int mobileGradingType) {
        this.mobileGradingType = mobileGradingType;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public void setRecentPostDate(long recentPostDate) {
        this.recentPostDate = recentPostDate;
    }

    public void setSummary(CourseOutlineGradeSummaryBean summary) {
        this.summary = summary;
    }

}
