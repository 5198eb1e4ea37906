package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;

/**
 * How the grading screens pass grade pill events: an Action goes up to the main grading screen,
 * a Callback comes back down to the screen that shows the submission. The int says which action.
 */
public interface GradePillInterface {

    interface Action {
        void onGradePillAction(int action, AssessmentGradingStickyData data);
    }

    interface Callback {
        void onGradePillCallback(int action, AssessmentGradingStickyData data);
    }
}
