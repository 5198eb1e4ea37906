/*
 * Extends the course-work bean with the settings of a native Scorm item: an optional
 * advanced-settings object, an attempt count, two strings and a gradable flag. The constructor
 * lets CourseWorkBean copy the inherited fields first, then adds these. convertToNativeObject
 * follows the same order, calling the superclass before writing its own fields, and toNativeObject
 * creates a new Scorm and fills it that way.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Scorm;

public class ScormBean extends CourseWorkBean {

    private ScormAdvancedSettingBean scormAdvancedSetting;
    private int attemptCount;
    private String gradebookScoreTiming;
    private String learningStandard;
    private boolean isGradable;

    /**
     * Leaves this class's fields at null, 0 and false, for callers that fill them through setters.
     */
    public ScormBean(){}

    public ScormBean(Scorm scorm) {
        super(scorm);
        // A null or isNull() native Scorm skips the copying below, so these fields keep their
        // defaults after the superclass constructor has run.
        if (scorm != null && !scorm.isNull()) {
            // The advanced setting is wrapped in ScormAdvancedSettingBean only when present and
            // not isNull(); otherwise it stays null and is skipped on conversion.
            if (scorm.GetScormAdvancedSetting() != null && !scorm.GetScormAdvancedSetting().isNull()) {
                this.scormAdvancedSetting = new ScormAdvancedSettingBean(scorm.GetScormAdvancedSetting());
            }
            this.attemptCount = scorm.GetAttemptCount();
            this.gradebookScoreTiming = scorm.GetGradebookScoreTiming();
            this.learningStandard = scorm.GetLearningStandard();
            this.isGradable = scorm.GetIsGradable();
        }
    }

    @Override
    public Scorm toNativeObject() {
        Scorm nativeObject = new Scorm();

        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public void convertToNativeObject(Scorm nativeObject) {
        // Superclass fields go first, then this class's own. A null advanced setting, score timing
        // or learning standard leaves the native value as it was. attemptCount and isGradable are
        // always written, so 0 and false overwrite any existing value.
        super.convertToNativeObject(nativeObject);
        if (this.getScormAdvancedSetting() != null) {
            nativeObject.SetScormAdvancedSetting(this.getScormAdvancedSetting().toNativeObject());
        }
        nativeObject.SetAttemptCount(this.getAttemptCount());
        if (this.getGradebookScoreTiming() != null) {
            nativeObject.SetGradebookScoreTiming(this.getGradebookScoreTiming());
        }
        if (this.getLearningStandard() != null) {
            nativeObject.SetLearningStandard(this.getLearningStandard());
        }
        nativeObject.SetIsGradable(this.isGradable());
    }

    public int getAttemptCount() {
        return this.attemptCount;
    }

    public String getGradebookScoreTiming() {
        return this.gradebookScoreTiming;
    }

    public String getLearningStandard() {
        return this.learningStandard;
    }

    public ScormAdvancedSettingBean getScormAdvancedSetting() {
        return this.scormAdvancedSetting;
    }

    public boolean isGradable() {
        return this.isGradable;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setGradebookScoreTiming(String gradebookScoreTiming) {
        this.gradebookScoreTiming = gradebookScoreTiming;
    }

    public void setIsGradable(boolean isGradable) {
        this.isGradable = isGradable;
    }

    public void setLearningStandard(String learningStandard) {
        this.learningStandard = learningStandard;
    }

    public void setScormAdvancedSetting(ScormAdvancedSettingBean scormAdvancedSetting) {
        this.scormAdvancedSetting = scormAdvancedSetting;
    }
}
