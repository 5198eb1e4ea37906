/*
 * Holder for the response row; setData forwards the section to the view, which rebuilds all of its
 * block views on every bind.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentResponseView;

public class AssessmentGradingContentResponseViewHolder extends AssessmentGradingContentViewHolderBase {
    /**
     * Kept with its concrete type so setData can reach the view's own setData.
     */
    public final AssessmentGradingContentResponseView view;

    public AssessmentGradingContentResponseViewHolder(AssessmentGradingContentResponseView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection assignmentSection) {
        view.setData(assignmentSection);
    }
}
