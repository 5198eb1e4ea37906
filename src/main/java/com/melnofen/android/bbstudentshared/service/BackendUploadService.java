package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

/**
 * Queue of draft saves and submissions that keep running in the background, addressed by course id
 * and course work id. Progress is reported through UploadServiceManager, not through handlers.
 */
public interface BackendUploadService extends Service<TestsAssignmentsServiceCallbackActions> {
    boolean saveDraftInBackend(String courseId, String courseWorkId, int type, SubmissionBean submissionBean);

    boolean submitInBackground(String courseId, String courseWorkId, int type, SubmissionBean submissionBean);

    boolean cancelAllSubmitAndSaveInBackground(String courseId, String courseWorkId);
}
