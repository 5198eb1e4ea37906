/*
 * Maps a native GradeScale to a bean and back. The native-object constructor copies the two
 * numeric bounds, the absolute translation, and three strings: the display score, the display
 * color and the raw absolute translation. convertToNativeObject writes them into a native object
 * supplied by the caller or by toNativeObject.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;

public class GradeScaleBean {

    public GradeScaleBean() {
    }

    /**
     * On a null or native-null source the three doubles stay 0.0 and the three strings stay null.
     */
    public GradeScaleBean(GradeScale nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;
        this.lowerBound = nativeObject.GetLowerBound();
        this.upperBound = nativeObject.GetUpperBound();
        this.displayScore = nativeObject.GetDisplayScore();
        this.displayColor = nativeObject.GetDisplayColor();
        this.absoluteTranslation = nativeObject.GetAbsoluteTranslation();
        this.rawAbsoluteTranslation = nativeObject.GetRawAbsoluteTranslation();
    }

    public GradeScale toNativeObject() {
        GradeScale nativeObj = new GradeScale();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * The two bounds and absoluteTranslation are primitive doubles and are always written. The
     * three strings are skipped when null, so an existing target keeps its earlier values for
     * them.
     */
    public void convertToNativeObject(GradeScale nativeObj){
        nativeObj.SetLowerBound(this.getLowerBound());
        nativeObj.SetUpperBound(this.getUpperBound());
        if (this.getDisplayScore() != null) {
            nativeObj.SetDisplayScore(this.getDisplayScore());
        }
        if (this.getDisplayColor() != null) {
            nativeObj.SetDisplayColor(this.getDisplayColor());
        }
        // A bean that was never filled writes 0.0 here, together with both bounds at 0.0.
        nativeObj.SetAbsoluteTranslation(this.getAbsoluteTranslation());
        // rawAbsoluteTranslation is kept as a string separate from the double and is written only
        // when non-null.
        if (this.getRawAbsoluteTranslation() != null) {
            nativeObj.SetRawAbsoluteTranslation(this.getRawAbsoluteTranslation());
        }
    }

    public double getAbsoluteTranslation() {
        return absoluteTranslation;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public String getRawAbsoluteTranslation() {
        return rawAbsoluteTranslation;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setAbsoluteTranslation(double absoluteTranslation) {
        this.absoluteTranslation = absoluteTranslation;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setRawAbsoluteTranslation(String rawAbsoluteTranslation) {
        this.rawAbsoluteTranslation = rawAbsoluteTranslation;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    private double lowerBound;
    private double upperBound;
    private String displayScore;
    private String displayColor;
    private double absoluteTranslation;
    private String rawAbsoluteTranslation;
}
