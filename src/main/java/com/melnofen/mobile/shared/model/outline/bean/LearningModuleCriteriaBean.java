/*
 * Holds one criterion of an adaptive rule: a type code, an optional grade column, a score range
 * and a date range. It copies these flat fields to and from the native LearningModuleCriteria,
 * with no nested objects.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleCriteria;

public class LearningModuleCriteriaBean {

    /**
     * Passed through as an int in both directions, with no check on its value.
     */
    private int type;

    private String id;

    /**
     * Neither this nor maxScore is checked against the other, so a range with minScore above
     * maxScore is carried over unchanged.
     */
    private double minScore;

    private double maxScore;

    private String gradeColumnId;

    /**
     * startDate and endDate are plain longs copied as-is, with no ordering check between them.
     */
    private long startDate;

    private long endDate;

    private String displayGrade;

    private String gradeColumnName;

    public LearningModuleCriteriaBean() {
    }

    public LearningModuleCriteria toNativeObject() {
        LearningModuleCriteria learningModuleCriteria = new LearningModuleCriteria();
        convertToNativeObject(learningModuleCriteria);
        return learningModuleCriteria;
    }

    /**
     * Every primitive is always written, so an unset bean sends type 0, scores 0.0 and dates 0.
     * The four string fields are written only when non-null, otherwise the target keeps its own
     * value.
     */
    public void convertToNativeObject(LearningModuleCriteria learningModuleCriteria) {
        learningModuleCriteria.SetType(getType());
        if (getId() != null)
            learningModuleCriteria.SetId(getId());
        learningModuleCriteria.SetMinScore(getMinScore());
        learningModuleCriteria.SetMaxScore(getMaxScore());
        if (getGradeColumnId() != null)
            learningModuleCriteria.SetGradeColumnId(getGradeColumnId());
        learningModuleCriteria.SetStartDate(getStartDate());
        learningModuleCriteria.SetEndDate(getEndDate());
        if (getDisplayGrade() != null)
            learningModuleCriteria.SetDisplayGrade(getDisplayGrade());
        if (getGradeColumnName() != null)
            learningModuleCriteria.SetGradeColumnName(getGradeColumnName());
    }

    /**
     * A null or isNull() source leaves every field at its Java default: 0 for numbers and null for
     * strings.
     */
    public LearningModuleCriteriaBean(LearningModuleCriteria value) {
        if (value != null && !value.isNull()) {
            type = value.GetType();
            id = value.GetId();
            minScore = value.GetMinScore();
            maxScore = value.GetMaxScore();
            gradeColumnId = value.GetGradeColumnId();
            startDate = value.GetStartDate();
            endDate = value.GetEndDate();
            displayGrade = value.GetDisplayGrade();
            gradeColumnName = value.GetGradeColumnName();
        }
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public double getMinScore() {
        return minScore;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public String getGradeColumnId() {
        return gradeColumnId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getDisplayGrade() {
        return displayGrade;
    }

    public String getGradeColumnName() {
        return gradeColumnName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinScore(double minScore) {
        this.minScore = minScore;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public void setGradeColumnId(String gradeColumnId) {
        this.gradeColumnId = gradeColumnId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setDisplayGrade(String displayGrade) {
        this.displayGrade = displayGrade;
    }

    public void setGradeColumnName(String gradeColumnName) {
        this.gradeColumnName = gradeColumnName;
    }
}
