/*
 * The detail-row value naming a grading criteria by id, tagged DETAIL_ATTRIBUTE_CRITERIA at
 * construction; criteriaId stays null until it is set.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class GradingCriteriaAttribute extends DetailItemAttribute {
    public String criteriaId;

    public GradingCriteriaAttribute() {
        this.setBuildType(DETAIL_ATTRIBUTE_CRITERIA);
    }

    public String getCriteriaId() {
        return criteriaId;
    }

    public void setCriteriaId(String criteriaId) {
        this.criteriaId = criteriaId;
    }
}
