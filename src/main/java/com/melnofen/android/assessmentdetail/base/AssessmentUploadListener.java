package com.melnofen.android.assessmentdetail.base;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

/**
 * Told how the upload of an attempt (a saved draft or a submission) of one coursework goes. The
 * operation mode says whether it was saving or submitting.
 */
public interface AssessmentUploadListener {

    /**
     * A null exception means the upload succeeded.
     */
    void onUploadFinished(String courseWorkId, BaseException exception, AssessmentOperationMode operationMode);

    void onProgressUpdate(String courseWorkId, double progress, AssessmentOperationMode operationMode);
}
