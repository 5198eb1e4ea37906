/*
 * Moves the empty fragment's content view below the sticky container wrapper by adding a
 * RelativeLayout BELOW rule to its current layout params and applying them again.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.widget.RelativeLayout;

public final class EmptyFragmentRuleRunnable implements Runnable{

    /* Attributes */
    public final AssessmentGradingEmptyFragment emptyFragment;

    /* Constructor */
    public EmptyFragmentRuleRunnable(AssessmentGradingEmptyFragment f){
        emptyFragment = f;
    }

    @Override
    public void run() {
        // The cast requires the content view's parent to be a RelativeLayout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyFragment.getContentView().getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.assessment_grading_sticky_container_wrapper);
        emptyFragment.getContentView().setLayoutParams(params);
    }
}
