/*
 * Click listener that forwards a tap on a grading detail row to the row's gradesClickListener. It
 * reads that field at click time, so a listener set after construction still gets the call; with
 * none set it only logs an error.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class GradingDetailClickHandler implements View.OnClickListener {

    public final DiscussionGroupGradingDetailItemView gradingDetailView;

    public GradingDetailClickHandler(DiscussionGroupGradingDetailItemView gradingDetailView) {
        this.gradingDetailView = gradingDetailView;
    }

    @Override
    public final void onClick(View v) {

        if(null != gradingDetailView.gradesClickListener){
            gradingDetailView.gradesClickListener.onGradesCriteriaClick();
        } else {
            Logr.error("GradingDetailClickListener is not set and it is null. Set listener to handle click events");
        }

    }
}
