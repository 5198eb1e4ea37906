package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ScormAdvancedSetting;

/**
 * Java copy of the native ScormAdvancedSetting. The constructor reads each field once;
 * toNativeObject builds a new native object from the fields.
 */
public class ScormAdvancedSettingBean {
    private String scoLaunchType;

    public ScormAdvancedSettingBean() {
    }

    public ScormAdvancedSettingBean(ScormAdvancedSetting nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.scoLaunchType = nativeObject.GetScoLaunchType();
    }

    public void convertToNativeObject(ScormAdvancedSetting nativeObject) {
        if (this.scoLaunchType != null) {
            nativeObject.SetScoLaunchType(this.scoLaunchType);
        }
    }

    public ScormAdvancedSetting toNativeObject() {
        ScormAdvancedSetting nativeObject = new ScormAdvancedSetting();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getScoLaunchType() {
        return scoLaunchType;
    }

    public void setScoLaunchType(String scoLaunchType) {
        this.scoLaunchType = scoLaunchType;
    }
}
