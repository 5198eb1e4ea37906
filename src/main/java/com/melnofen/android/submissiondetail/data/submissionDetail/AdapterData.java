/*
 * Wraps one list row: its payload object, its view type, whether it is expanded and whether it can
 * be edited, plus the view holder last attached through setViewHolder.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;

public class AdapterData {

    public AssessmentSubmissionAdapter.AdapterViewHolder viewHolder;
    public Object data;
    public int viewType;
    /**
     * Starts false in the constructor; only setExpanding and copyForm change it.
     */
    public boolean expanding;
    public final boolean editable;

    public AdapterData(Object data, int viewType, boolean editable) {
        this.data = data;
        this.viewType = viewType;
        expanding = false;
        this.editable = editable;
    }

    /**
     * Copies data, viewType and expanding from another row, but leaves editable (final) and
     * viewHolder untouched, so this row keeps its own holder.
     */
    public void copyForm(AdapterData another) {
        data = another.getData();
        viewType = another.getViewType();
        expanding = another.isExpanding();
    }

    public Object getData() {
        return data;
    }

    public AssessmentSubmissionAdapter.AdapterViewHolder getViewHolder() {
        return viewHolder;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExpanding() {
        return expanding;
    }

    public void setExpanding(boolean expanding) {
        this.expanding = expanding;
    }

    public void setViewHolder(AssessmentSubmissionAdapter.AdapterViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
