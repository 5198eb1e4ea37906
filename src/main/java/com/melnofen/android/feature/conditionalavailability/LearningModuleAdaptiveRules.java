package com.melnofen.android.feature.conditionalavailability;

import java.util.ArrayList;

/**
 * Resource class for LM Adaptive Rules. This contains the Array List
 * @see LearningModuleRules
 */
public class LearningModuleAdaptiveRules {
    /**
     * The list starts empty, so the getter returns a list until a setter replaces it, for example
     * with null.
     */
    public LearningModuleAdaptiveRules(){
        adaptiveReleaseRules = new ArrayList<>();
    }
    public ArrayList<LearningModuleRules> getAdaptiveReleaseRules() {
        return adaptiveReleaseRules;
    }

    public void setAdaptiveReleaseRules(ArrayList<LearningModuleRules> adaptiveReleaseRules) {
        this.adaptiveReleaseRules = adaptiveReleaseRules;
    }

    public ArrayList<LearningModuleRules> adaptiveReleaseRules;

}
