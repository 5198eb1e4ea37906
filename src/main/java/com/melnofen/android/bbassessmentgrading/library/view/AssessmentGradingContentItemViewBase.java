/*
 * Base row of the grading content list: a full-width, vertically stacked LinearLayout. setData
 * keeps the bound section, and setOnItemClickListener installs a click listener that publishes
 * that section on the given subject. Subclasses call super.setData first, so the section is
 * current before they fill their own views.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;

import rx.subjects.PublishSubject;

/**
 * One row of the grading content list. A tap on the row publishes its section on the subject the
 * adapter gives.
 */
public abstract class AssessmentGradingContentItemViewBase extends LinearLayout {
    /**
     * Null until the first setData; a tap before then publishes nothing.
     */
    public AssessmentGradingAssignmentSection section;
    public PublishSubject<AssessmentGradingAssignmentSection> itemClickSubject;

    public AssessmentGradingContentItemViewBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(AssessmentGradingAssignmentSection section) {
        this.section = section;
    }

    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> publishSubject) {
        this.itemClickSubject = publishSubject;
        // Passing null removes the listener, so onNext is never called on a null subject. Each
        // call replaces any earlier listener.
        setOnClickListener(publishSubject == null ? null : new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The section is read at tap time, so a row that is rebound after this call
                // publishes its newest section.
                if (section != null) {
                    itemClickSubject.onNext(section);
                }
            }
        });
    }
}
