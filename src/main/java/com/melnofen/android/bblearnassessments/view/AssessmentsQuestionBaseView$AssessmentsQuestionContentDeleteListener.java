/*
 * Callback told which question item view had its content deleted.
 */
package com.melnofen.android.bblearnassessments.view;

public abstract interface AssessmentsQuestionBaseView$AssessmentsQuestionContentDeleteListener {
    public abstract void onContentDeleted(AssessmentsQuestionBaseView view);
}
