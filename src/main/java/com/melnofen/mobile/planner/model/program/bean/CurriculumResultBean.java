/*
 * Pairs a plan name with a CurriculumBean and converts both to and from a native CurriculumResult,
 * leaving the curriculum tree to CurriculumBean.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.program.CurriculumResult;

public class CurriculumResultBean {

    /**
     * Curriculum.
     */

    private CurriculumBean curriculum;

    /**
     * Name of the plan.
     */

    private String planName;

    public CurriculumResultBean() {
    }

    public CurriculumBean getCurriculum() {
        return curriculum;
    }

    public String getPlanName() {
        return planName;
    }

    public void setCurriculum(CurriculumBean curriculum) {
        this.curriculum = curriculum;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public CurriculumResult toNativeObject() {
        CurriculumResult normRes = new CurriculumResult();

        // A null curriculum is not converted and SetCurriculum is skipped. The plan name is
        // written even when it is null.
        if (getCurriculum() != null) {
            normRes.SetCurriculum(getCurriculum().toNativeObject());
        }
        normRes.SetPlanName(getPlanName());

        return normRes;
    }

    public CurriculumResultBean(CurriculumResult normRes) {

        if (normRes != null && !normRes.isNull()) {

            // The curriculum stays null, not an empty bean, when the native one is null or
            // isNull().
            if (normRes.GetCurriculum() != null && !normRes.GetCurriculum().isNull())
            {
                curriculum = new CurriculumBean(normRes.GetCurriculum());
            }

            planName = normRes.GetPlanName();

        }
    }
}
