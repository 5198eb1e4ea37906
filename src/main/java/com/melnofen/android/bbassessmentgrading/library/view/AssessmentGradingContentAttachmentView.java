/*
 * Shows one attachment of a submission as a tappable row. setData keeps the section and shows the
 * attachment's title, or its file name when the title is null, both as text and as content
 * description. setOnItemClickListener keeps the subject and puts a click listener on the whole
 * row, or removes it when the subject is null. The two calls are independent, and their values
 * stay in public fields that other code can read.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;

import rx.subjects.PublishSubject;

import unnamed.SwitchingClickListener;

/**
 * One attachment of the student's submission. A tap publishes its section on the adapter's
 * subject.
 */
public class AssessmentGradingContentAttachmentView extends LinearLayout {
    /**
     * Null until setOnItemClickListener gives a subject, and null again after it is called with
     * null.
     */
    public PublishSubject<AssessmentGradingAssignmentSection> attachmentClickSubject;
    /**
     * Holds the whole section last passed to setData, not only its SubmissionAttachment; it is
     * null before the first bind.
     */
    public AssessmentGradingAssignmentSection attachment;
    /**
     * Can be null when the layout has no view with this id, which is why setData checks it.
     */
    public final TextView titleView;

    public AssessmentGradingContentAttachmentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Attaching to this view makes the inflated children this row's children, so findViewById
        // can find them on the next line.
        LayoutInflater.from(context).inflate(R.layout.assessment_grading_content_attachment_layout, this, true);
        titleView = findViewById(R.id.assessment_grading_attachment_list_item_view);
    }

    public void setData(AssessmentGradingAssignmentSection section) {
        this.attachment = section;
        SubmissionAttachment file = section.getAttachment();
        // With a null title and file name "essay.pdf" the row shows "essay.pdf", and a section
        // without an attachment shows "". When both the title and the file name are null, the
        // title stays null.
        String title = file == null ? "" : (file.getTitle() != null ? file.getTitle() : file.getFileName());
        if (titleView != null) {
            titleView.setText(title);
        }
        // Set even when titleView is missing, so accessibility services still read the same title.
        setContentDescription(title);
    }

    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> publishSubject) {
        this.attachmentClickSubject = publishSubject;
        // A null subject clears the listener so a recycled row stops reacting to taps; otherwise
        // the listener is a SwitchingClickListener built with 4 and this view.
        setOnClickListener(publishSubject == null ? null : new SwitchingClickListener(4, this));
    }
}
