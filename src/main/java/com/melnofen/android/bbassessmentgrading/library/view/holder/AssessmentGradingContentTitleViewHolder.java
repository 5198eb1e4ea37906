/*
 * Holder for the title row; setData forwards the section to the title view, which sets the title
 * text.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentTitleView;

public class AssessmentGradingContentTitleViewHolder extends AssessmentGradingContentViewHolderBase {
    /**
     * Kept with its concrete type so setData can reach the view's own setData.
     */
    public final AssessmentGradingContentTitleView view;

    public AssessmentGradingContentTitleViewHolder(AssessmentGradingContentTitleView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection assignmentSection) {
        view.setData(assignmentSection);
    }
}
