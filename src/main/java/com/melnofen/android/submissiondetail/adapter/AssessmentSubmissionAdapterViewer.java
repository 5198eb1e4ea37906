package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

/**
 * The submission list as its presenter sees it: rows to add, remove, read and refresh.
 */
public interface AssessmentSubmissionAdapterViewer extends Viewer {
    void addData(int position, AdapterData adapterData);

    void deleteData(int position);

    AdapterData getData(int position);

    Submission getSubmission();

    void resetBottomMargin(int position);

    void updateTextView(int location, CharSequence text);
}
