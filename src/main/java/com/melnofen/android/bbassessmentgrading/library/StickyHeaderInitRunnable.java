/*
 * Deferred setup for the recycle fragment. It places the content view below the sticky container
 * wrapper, then builds the sticky header over the header view's sticky container using the
 * fragment's three subjects, and leaves the header hidden.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.widget.RelativeLayout;

import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;

public final class StickyHeaderInitRunnable implements Runnable{

    /* Attributes */
    public final AssessmentGradingRecycleFragment recycleFragment;

    /* Constructor */
    public StickyHeaderInitRunnable(AssessmentGradingRecycleFragment f){
        recycleFragment = f;
    }

    @Override
    public void run() {
        // The cast requires the content view's parent to be a RelativeLayout. Setting the params
        // again makes the added rule take effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycleFragment.getContentView().getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.assessment_grading_sticky_container_wrapper);
        recycleFragment.getContentView().setLayoutParams(params);

        // The header view must already contain the sticky container. Each run replaces
        // stickyHeader with a new header.
        recycleFragment.stickyHeader = new AssessmentGradingStickyHeader(recycleFragment.getHeaderView().findViewById(R.id.assessment_grading_sticky_container),
                recycleFragment.firstSubject,
                recycleFragment.headerSubject,
                recycleFragment.refreshSubject);

        recycleFragment.stickyHeader.hide();
    }
}
