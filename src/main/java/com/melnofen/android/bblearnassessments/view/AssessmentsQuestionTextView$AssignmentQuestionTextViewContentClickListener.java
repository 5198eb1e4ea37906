/*
 * Callback told when a text item is clicked, with its text and view.
 */
package com.melnofen.android.bblearnassessments.view;

public abstract interface AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener {
    public abstract void onTextContentClicked(String textContent, AssessmentsQuestionTextView textView);
}
