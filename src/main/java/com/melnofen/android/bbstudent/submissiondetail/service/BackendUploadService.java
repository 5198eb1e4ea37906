package com.melnofen.android.bbstudent.submissiondetail.service;

import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import java.util.ArrayList;

/**
 * Queue of draft saves and submissions that keep running in the background, addressed by course id
 * and coursework id.
 */
public interface BackendUploadService {

    /**
     * Receives every queue event; eventType tells progress updates from state changes, and the
     * states and failedReason are passed through as raw ints.
     */
    interface BackendUploadServiceCallback{
        void processUploadProgressCallback(int eventType, int oldState, int newState, double progress, SubmissionBean submission, int failedReason);
    }

    ArrayList<SubmissionBean> getAllQueueingSubmissions();


    /**
     * This method can register callback to a service. When there is a callback invoked from a service layer,
     * it will call back to the registered callback's processUploadProgressCallback method.
     * */
    void registerCallbackSubmitQueueing(BackendUploadServiceCallback callback);

    /**
     * This method saves a draft submission in the backend upload queue
     * @param courseId
     * @param courseworkId
     * @return void
     */
    void saveDraftInBackend(String courseId, String courseworkId, int attemptId, SubmissionBean submissionBean, boolean isLastEdited);

    /**
     * This method submits a submission in the backend upload queue
     * @param courseId
     * @param courseworkId
     * @return void
     */
    void submitInBackground(String courseId, String courseworkId, int attemptId, SubmissionBean submissionBean, boolean isLastEdited);

    /**
     * The assessments screen's form: the course outline type third and the student models' bean,
     * queued by the device API's course work service.
     */
    boolean saveDraftInBackend(String courseId, String courseworkId, int type, com.melnofen.mobile.models.student.outline.bean.SubmissionBean submissionBean);

    boolean submitInBackground(String courseId, String courseworkId, int type, com.melnofen.mobile.models.student.outline.bean.SubmissionBean submissionBean);

    /**
     * This method cancels all save and submit in background tasks for a certain course work
     * @param courseId
     * @param courseworkId
     * @return void
     */
    void cancelAllSubmitAndSaveInBackground(String courseId, String courseworkId);
}
