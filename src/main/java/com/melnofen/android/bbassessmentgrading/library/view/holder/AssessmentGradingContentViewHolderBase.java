/*
 * Base holder for assessment content rows whose item view is an
 * AssessmentGradingContentItemViewBase; subclasses fill that view in setData.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentItemViewBase;

import rx.subjects.PublishSubject;

public abstract class AssessmentGradingContentViewHolderBase extends RecyclerView.ViewHolder {

    public abstract void setData(AssessmentGradingAssignmentSection assignmentSection);

    public AssessmentGradingContentViewHolderBase(AssessmentGradingContentItemViewBase contentItemViewBase) {
        super(contentItemViewBase);
    }

    /**
     * The cast holds because the constructor only accepts that view type; the view publishes its
     * clicks on the given subject.
     */
    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> publishSubject) {
        ((AssessmentGradingContentItemViewBase) this.itemView).setOnItemClickListener(publishSubject);
    }
}
