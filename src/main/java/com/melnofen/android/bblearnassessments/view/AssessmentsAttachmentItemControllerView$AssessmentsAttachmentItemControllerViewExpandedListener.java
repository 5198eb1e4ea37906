/*
 * Asked by AssessmentsAttachmentItemControllerView when its icon toggles; returning false keeps
 * the current expanded state.
 */
package com.melnofen.android.bblearnassessments.view;

public abstract interface AssessmentsAttachmentItemControllerView$AssessmentsAttachmentItemControllerViewExpandedListener{
    public abstract boolean onControllerViewExpanded(AssessmentsAttachmentItemControllerView view, boolean expanded);
}
