package com.melnofen.android.feature.conditionalavailability;

/**
 * Resource class for the conditional availability of a course item: its Learning Module state,
 * visibility and progress, and the adaptive release rules that open it. The int values are those
 * of {@link LearningModuleState}, {@link ConditionAvailableVisibility} and
 * {@link LMCurrentAvailableItemState}.
 */
public class ConditionalAvailabilitySettings {

    //region Getters
    public int getState() {
        return state;
    }

    public boolean isSequential() {
        return isSequential;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getCurrentAvailableItemState() {
        return currentAvailableItemState;
    }

    public double getPercentageComplete() {
        return percentageComplete;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public LearningModuleAdaptiveRules getLearningModuleAdaptiveRules() {
        return learningModuleAdaptiveRules;
    }
    //endregion Getters

    //region Setters
    public void setState(int state) {
        this.state = state;
    }

    public void setIsSequential(boolean isSequential) {
        this.isSequential = isSequential;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setCurrentAvailableItemState(int currentAvailableItemState) {
        this.currentAvailableItemState = currentAvailableItemState;
    }

    public void setPercentageComplete(double percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public void setLearningModuleAdaptiveRules(LearningModuleAdaptiveRules learningModuleAdaptiveRules) {
        this.learningModuleAdaptiveRules = learningModuleAdaptiveRules;
    }
    //endregion Setters

    public int state;
    public boolean isSequential;
    public int visibility;
    public int currentAvailableItemState;
    public double percentageComplete;
    public int currentItemIndex;
    public LearningModuleAdaptiveRules learningModuleAdaptiveRules;
}
