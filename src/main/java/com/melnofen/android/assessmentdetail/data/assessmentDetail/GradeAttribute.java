/*
 * The detail-row value for points, tagged DETAIL_ATTRIBUTE_GRADE in its constructor, so the stored
 * type id maps back to this class.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class GradeAttribute extends DetailItemAttribute {
    /**
     * The maximum points of the assessment.
     */
    public double grade;

    public GradeAttribute() {
        this.setBuildType(DETAIL_ATTRIBUTE_GRADE);
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }
}
