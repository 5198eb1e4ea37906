/*
 * Handles clicks on the rubric's total grade pill, close button and comment button. A pill click
 * puts the pill into edit mode, while close and comment clicks are passed to the rubric's item
 * listener when one is set.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.view.View;

public final class RubricClickListener implements View.OnClickListener {
    public final AssessmentGradingRubricView rubricView;
    public RubricClickListener(AssessmentGradingRubricView rubricView) {
        this.rubricView = rubricView;
    }

    @Override
    public final void onClick(View view) {
        // The pill is only switched to edit mode when it is not already editing, so repeated taps
        // have no further effect.
        if (view == this.rubricView.totalGradePill && !this.rubricView.totalGradePill.isInEdit()) {
            this.rubricView.totalGradePill.setToEdit();
        }

        AssessmentGradingRubricView.OnRubricItemClickListener clickListener = rubricView.itemClickListener;
        if (clickListener != null) {
            if (view == rubricView.closeButton)
                clickListener.onCloseClicked();

            else if (view == rubricView.commentButton)
                clickListener.onAddCommentClicked();
        }
    }
}
