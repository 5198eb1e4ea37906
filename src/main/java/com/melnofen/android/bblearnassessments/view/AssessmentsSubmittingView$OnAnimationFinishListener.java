/*
 * Callback that is told which stage a finished success animation belonged to.
 */
package com.melnofen.android.bblearnassessments.view;

public interface AssessmentsSubmittingView$OnAnimationFinishListener {
    void onAnimationFinished(AssessmentsSubmittingView$ActivePattern activePattern);
}
