/*
 * Holder for the instructions row; setData forwards the section to the view, which collapses and
 * measures the text again on each bind.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;

public class AssessmentGradingContentInstructionViewHolder extends AssessmentGradingContentViewHolderBase {
    /**
     * Kept with its concrete type so setData can reach the view's own setData.
     */
    public final AssessmentGradingContentInstructionView view;

    public AssessmentGradingContentInstructionViewHolder(AssessmentGradingContentInstructionView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection assignmentSection) {
        view.setData(assignmentSection);
    }
}
