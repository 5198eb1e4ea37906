/*
 * RecyclerView holder for an attachment row. It keeps the row view and forwards both setData and
 * setOnItemClickListener to it. Unlike the other content holders it extends
 * RecyclerView.ViewHolder directly, so it does not go through
 * AssessmentGradingContentViewHolderBase.
 */
package com.melnofen.android.bbassessmentgrading.library.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentAttachmentView;

import rx.subjects.PublishSubject;

public class AssessmentGradingContentAttachmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The same view passed to super, kept typed so the forwarding calls need no casts.
     */
    public final AssessmentGradingContentAttachmentView view;

    public AssessmentGradingContentAttachmentViewHolder(AssessmentGradingContentAttachmentView view) {
        super(view);
        this.view = view;
    }

    public void setData(AssessmentGradingAssignmentSection assignmentSection) {
        view.setData(assignmentSection);
    }

    /**
     * A null subject clears the row's click listener.
     */
    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> publishSubject) {
        view.setOnItemClickListener(publishSubject);
    }
}
