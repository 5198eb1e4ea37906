/*
 * Callback with no arguments, fired when a slide animation ends.
 */
package com.melnofen.android.bblearnassessments.view;

public interface AssessmentsSubmittingView$OnSlideFinishListener {
    void onSlideFinished();
}
