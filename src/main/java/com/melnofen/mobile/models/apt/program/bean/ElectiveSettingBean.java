/*
 * Mirrors an ElectiveSetting as a plain bean. The constructor copies the required elective credits
 * and wraps the elective term in a ProgramEnrolmentBean. toNativeObject builds a fresh
 * ElectiveSetting back from these fields.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.program.ElectiveSetting;

public class ElectiveSettingBean {
    private double requiredElectiveCredits;
    private ProgramEnrolmentBean termForElectiveCourse;

    public ElectiveSettingBean() {
    }

    public ElectiveSettingBean(ElectiveSetting electiveSetting) {
        // A null source, or one whose isNull() is true, leaves credits at 0.0 and the term null.
        if (electiveSetting == null || electiveSetting.isNull()) return;

        this.requiredElectiveCredits = electiveSetting.GetRequiredElectiveCredits();

        if(null != electiveSetting.GetTermForElectiveCourse()
                && !electiveSetting.GetTermForElectiveCourse().isNull()){
            this.termForElectiveCourse = new ProgramEnrolmentBean(electiveSetting.GetTermForElectiveCourse());
        }
    }

    public void setRequiredElectiveCredits(double requiredElectiveCredits) {
        this.requiredElectiveCredits = requiredElectiveCredits;
    }

    public double getRequiredElectiveCredits() {
        return requiredElectiveCredits;
    }

    public void setTermForElectiveCourse(ProgramEnrolmentBean termForElectiveCourse) {
        this.termForElectiveCourse = termForElectiveCourse;
    }

    public ProgramEnrolmentBean getTermForElectiveCourse() {
        return termForElectiveCourse;
    }

    public ElectiveSetting toNativeObject(){
        ElectiveSetting electiveSetting = new ElectiveSetting();

        electiveSetting.SetRequiredElectiveCredits(this.getRequiredElectiveCredits());
        // A null term is skipped, so the new ElectiveSetting keeps whatever term its no-argument
        // constructor gives it.
        if (null != this.getTermForElectiveCourse()) {
            electiveSetting.SetTermForElectiveCourse(this.getTermForElectiveCourse().toNativeObject());
        }

        return electiveSetting;
    }
}
