/*
 * Carries conditional-availability state: a sequential flag, the current item index and its state,
 * visibility and state codes, a progress value, lesson and sequence membership, partial visibility
 * and optional adaptive release rules. The constructor copies all of them from a non-null native
 * object and wraps the rules in a LearningModuleAdaptiveRulesBean. convertToNativeObject writes
 * every primitive unconditionally and converts the rules only when they are present.
 * toNativeObject creates a fresh ConditionalAvailabilitySettings and delegates to
 * convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ConditionalAvailabilitySettings;

public class ConditionalAvailabilitySettingsBean{

    private boolean isSequential;
    /**
     * The index and the state and visibility codes are plain ints passed through unchanged. This
     * class never checks them against each other or against a range.
     */
    private int currentItemIndex;
    private int currentAvailableItemState;
    private int visibility;
    private int state;
    /**
     * Copied as a double with no scaling or clamping, so it keeps whatever scale the native object
     * uses.
     */
    private double percentageOfProgress;
    private boolean inLesson;
    private boolean inSequence;
    private boolean isPartiallyVisible;
    /**
     * Null unless the native object supplied non-null, non-isNull() rules. It is the only nested
     * bean in this class.
     */
    private LearningModuleAdaptiveRulesBean adaptiveReleaseRules;

    public ConditionalAvailabilitySettingsBean() {
    }

    /**
     * A null or isNull() source leaves every primitive at its Java default and the rules null.
     */
    public ConditionalAvailabilitySettingsBean(ConditionalAvailabilitySettings nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setIsSequential(nativeObject.GetIsSequential());
            setCurrentItemIndex(nativeObject.GetCurrentItemIndex());
            setCurrentAvailableItemState(nativeObject.GetCurrentAvailableItemState());
            setVisibility(nativeObject.GetVisibility());
            setState(nativeObject.GetState());
            setPercentageOfProgress(nativeObject.GetPercentageOfProgress());
            setInLesson(nativeObject.GetInLesson());
            setInSequence(nativeObject.GetInSequence());
            setIsPartiallyVisible(nativeObject.GetIsPartiallyVisible());
            if (nativeObject.GetAdaptiveReleaseRules() != null && !nativeObject.GetAdaptiveReleaseRules().isNull()) {
                setAdaptiveReleaseRules(new LearningModuleAdaptiveRulesBean(nativeObject.GetAdaptiveReleaseRules()));
            }
        }
    }


    /**
     * All nine primitive values are always written, so a default bean writes false, 0 and 0.0 over
     * anything already on the target. The rules are converted through their own toNativeObject and
     * set last; null rules leave the target's rules untouched.
     */
    public void convertToNativeObject(ConditionalAvailabilitySettings nativeObject) {
        nativeObject.SetIsSequential(isSequential());
        nativeObject.SetCurrentItemIndex(getCurrentItemIndex());
        nativeObject.SetCurrentAvailableItemState(getCurrentAvailableItemState());
        nativeObject.SetVisibility(getVisibility());
        nativeObject.SetState(getState());
        nativeObject.SetPercentageOfProgress(getPercentageOfProgress());
        nativeObject.SetInLesson(isInLesson());
        nativeObject.SetInSequence(isInSequence());
        nativeObject.SetIsPartiallyVisible(isPartiallyVisible());
        if (getAdaptiveReleaseRules() != null) {
            nativeObject.SetAdaptiveReleaseRules(getAdaptiveReleaseRules().toNativeObject());
        }
    }

    public LearningModuleAdaptiveRulesBean getAdaptiveReleaseRules() {
        return adaptiveReleaseRules;
    }

    public int getCurrentAvailableItemState() {
        return currentAvailableItemState;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public double getPercentageOfProgress() {
        return percentageOfProgress;
    }

    public int getState() {
        return state;
    }

    public int getVisibility() {
        return visibility;
    }

    public boolean isInLesson() {
        return inLesson;
    }

    public boolean isInSequence() {
        return inSequence;
    }

    public boolean isPartiallyVisible() {
        return isPartiallyVisible;
    }

    public boolean isSequential() {
        return isSequential;
    }

    public void setAdaptiveReleaseRules(LearningModuleAdaptiveRulesBean adaptiveReleaseRules) {
        this.adaptiveReleaseRules = adaptiveReleaseRules;
    }

    public void setCurrentAvailableItemState(int currentAvailableItemState) {
        this.currentAvailableItemState = currentAvailableItemState;
    }

    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public void setInLesson(boolean inLesson) {
        this.inLesson = inLesson;
    }

    public void setInSequence(boolean inSequence) {
        this.inSequence = inSequence;
    }

    public void setIsPartiallyVisible(boolean isPartiallyVisible) {
        this.isPartiallyVisible = isPartiallyVisible;
    }

    public void setIsSequential(boolean isSequential) {
        this.isSequential = isSequential;
    }

    public void setPercentageOfProgress(double percentageOfProgress) {
        this.percentageOfProgress = percentageOfProgress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Each call returns a new native object, so changing it later does not affect this bean.
     */
    public ConditionalAvailabilitySettings toNativeObject(){
        ConditionalAvailabilitySettings nativeObject = new ConditionalAvailabilitySettings();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }


}
