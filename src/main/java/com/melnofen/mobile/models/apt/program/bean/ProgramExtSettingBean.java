/*
 * Wraps a native ProgramExtSetting, holding its elective course settings as ElectiveSettingBean
 * objects. The constructor converts each native entry into a bean, and toNativeObject reverses
 * this into a new ProgramExtSetting.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.program.ElectiveSetting;
import com.melnofen.mobile.models.apt.program.ProgramExtSetting;

import java.util.ArrayList;

public class ProgramExtSettingBean {

    /**
     * Empty by default, so a null or null-flagged source yields a bean with no elective settings.
     */
    private ArrayList<ElectiveSettingBean> electiveCourseSettings = new ArrayList<>();

    public ProgramExtSettingBean() {
    }

    public ProgramExtSettingBean(ProgramExtSetting programExtSetting) {
        if (programExtSetting == null || programExtSetting.isNull()) {
            return;
        }

        if (programExtSetting.GetElectiveCourseSettings() != null && !programExtSetting.GetElectiveCourseSettings().isNull()) {
            for (ElectiveSetting electiveSetting : programExtSetting.getElectiveCourseSettings()) {
                ElectiveSettingBean electiveSettingBean = new ElectiveSettingBean(electiveSetting);
                this.electiveCourseSettings.add(electiveSettingBean);
            }
        }
    }

    /**
     * Keeps the caller's list reference. Null is accepted and makes toNativeObject skip the list.
     */
    public void setElectiveCourseSettings(ArrayList<ElectiveSettingBean> electiveCourseSettings) {
        this.electiveCourseSettings = electiveCourseSettings;
    }


    public ArrayList<ElectiveSettingBean> getElectiveCourseSettings() {
        return electiveCourseSettings;
    }

    public ProgramExtSetting toNativeObject() {
        ProgramExtSetting nativeBean = new ProgramExtSetting();
        // A null or empty list leaves the native setter uncalled. Null entries are skipped, so the
        // native list may be shorter than this one.
        if (this.getElectiveCourseSettings() != null && this.getElectiveCourseSettings().size() > 0) {
            ArrayList<ElectiveSetting> electiveCourseSettings = new ArrayList<>();
            for (int i = 0; i < this.getElectiveCourseSettings().size(); i++) {
                if (this.getElectiveCourseSettings().get(i) != null) {
                    ElectiveSetting currentObj = this.getElectiveCourseSettings().get(i).toNativeObject();
                    electiveCourseSettings.add(currentObj);
                }
            }
            nativeBean.setElectiveCourseSettings(electiveCourseSettings);
        }
        return nativeBean;
    }

}
