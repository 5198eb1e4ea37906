/*
 * Holds one criterion as plain values with no checks. Setters store what they are given, and the
 * public fields can also be written directly, so each getter returns whatever was last stored
 * either way. Which fields matter depends on type; the rest keep zero or null unless set.
 */
package com.melnofen.android.feature.conditionalavailability;

/**
 * Resource class for one criterion of a Learning Module rule: a date window, a grade range on a
 * grade column, or another kind given by {@link LearningModuleCriteriaType}.
 */
public class LearningModuleCriteria {

    //region Getters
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
    //endregion Getters

    //region Setters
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
    //endregion Setters

    public int type;
    public String id;
    /**
     * With maxScore, this gives the bounds of the grade range for a grade criterion; nothing here
     * checks that the minimum is below the maximum.
     */
    public double minScore;
    public double maxScore;
    /**
     * The grade column the score range applies to; gradeColumnName is its name for display.
     */
    public String gradeColumnId;
    /**
     * With endDate, this gives the bounds of the date window for a date criterion; no order
     * between the two is enforced.
     */
    public long startDate;
    public long endDate;
    public String displayGrade;
    public String gradeColumnName;
}
