/*
 * Callback told about each row view the submission adapter builds, with its list position.
 */
package com.melnofen.android.bblearnassessments.adapter;

import android.view.View;

public interface AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback {
    void onAssignmentSubmissionViewUpdated(View view, int position);
}
