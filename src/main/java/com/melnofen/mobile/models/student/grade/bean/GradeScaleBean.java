/*
 * Holds a plain Java copy of a native GradeScale. The constructor reads the three strings and the
 * double out of the native object, the setters and getters let callers edit them, and
 * toNativeObject builds a fresh native GradeScale from whatever the bean holds.
 */
package com.melnofen.mobile.models.student.grade.bean;

import com.melnofen.mobile.models.student.grade.GradeScale;

public class GradeScaleBean {
    private String lowerBound;
    private String upperBound;
    private String displayScore;
    private double absoluteTranslation;

    public GradeScaleBean() {

    }

    /**
     * A null Java reference, or a wrapper whose native address is null, leaves every field at its
     * default: null strings and 0.0.
     */
    public GradeScaleBean(GradeScale gradeScale) {
        if (gradeScale != null && !gradeScale.isNull()) {
            this.lowerBound = gradeScale.GetLowerBound();
            this.upperBound = gradeScale.GetUpperBound();
            this.displayScore = gradeScale.GetDisplayScore();
            this.absoluteTranslation = gradeScale.GetAbsoluteTranslation();
        }
    }

    public void setLowerBound(String lowerBound) {
        this.lowerBound = lowerBound;
    }

    public String getLowerBound() {
        return lowerBound;
    }

    public void setUpperBound(String upperBound) {
        this.upperBound = upperBound;
    }

    public String getUpperBound() {
        return upperBound;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public void setAbsoluteTranslation(double absoluteTranslation) {
        this.absoluteTranslation = absoluteTranslation;
    }

    public double getAbsoluteTranslation() {
        return absoluteTranslation;
    }

    /**
     * Allocates a new native GradeScale on each call. Null strings are skipped, so those setters
     * are never called, while absoluteTranslation is always written, as 0.0 if it was never set.
     */
    public GradeScale toNativeObject() {
        GradeScale gradeScale = new GradeScale();

        if (this.getLowerBound() != null)
            gradeScale.SetLowerBound(this.getLowerBound());
        if (this.getUpperBound() != null)
            gradeScale.SetUpperBound(this.getUpperBound());
        if (this.getDisplayScore() != null)
            gradeScale.SetDisplayScore(this.getDisplayScore());
        gradeScale.SetAbsoluteTranslation(this.getAbsoluteTranslation());

        return gradeScale;
    }
}
