/*
 * Backs the upload-queue contract with two native course work services. One takes the shared
 * outline SubmissionBean and holds the queue and the progress callback registration. The other
 * comes from the device API, takes the student models' bean and reports the result as a boolean.
 * Each method passes straight through, and progress reaches the registered callback via a
 * SubmissionProgressForwarder that reads this object's callback field.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.student.service.BBCourseWorkService;

import java.util.ArrayList;

public class BackendUploadServiceSdk implements BackendUploadService {

    public final BBCourseWorkService courseWorkService;
    public final com.melnofen.mobile.api.deviceapi.student.BBCourseWorkService courseWorkApi;
    /**
     * The forwarder reads this at each progress event, so replacing it redirects later events
     * without registering again with the core.
     */
    public BackendUploadServiceCallback callback;
    // The core holds the registered forwarder only weakly (a JavaCPP callback), so it is kept here.
    public SubmissionProgressForwarder progressForwarder;

    public BackendUploadServiceSdk() {
        this.courseWorkService = new BBCourseWorkService();
        this.courseWorkApi = new com.melnofen.mobile.api.deviceapi.student.BBCourseWorkService();
    }

    @Override
    public void registerCallbackSubmitQueueing(BackendUploadServiceCallback callback) {
        this.callback = callback;
        // Each call builds and registers a fresh forwarder and replaces the one held here.
        progressForwarder = new SubmissionProgressForwarder(this);
        courseWorkService.RegisterCallbackSubmitQueueing(progressForwarder);
    }

    @Override
    public void saveDraftInBackend(String courseId, String courseworkId, int attemptId, SubmissionBean submissionBean, boolean isLastEdited) {
        // The core expects isLastEdited before the coursework id, so the arguments are reordered
        // rather than passed in interface order.
        courseWorkService.saveDraftInBackground(courseId, isLastEdited, courseworkId, attemptId, submissionBean);
    }

    @Override
    public void submitInBackground(String courseId, String courseworkId, int attemptId, SubmissionBean submissionBean, boolean isLastEdited) {
        courseWorkService.submitInBackground(courseId, isLastEdited, courseworkId, attemptId, submissionBean);
    }

    @Override
    public boolean saveDraftInBackend(String courseId, String courseworkId, int type, com.melnofen.mobile.models.student.outline.bean.SubmissionBean submissionBean) {
        // Returns the device API's boolean unchanged, so callers of this overload learn whether
        // the request was accepted, unlike the void overload above.
        return courseWorkApi.saveDraftInBackground(courseId, courseworkId, type, submissionBean);
    }

    @Override
    public boolean submitInBackground(String courseId, String courseworkId, int type, com.melnofen.mobile.models.student.outline.bean.SubmissionBean submissionBean) {
        return courseWorkApi.submitInBackground(courseId, courseworkId, type, submissionBean);
    }

    @Override
    public void cancelAllSubmitAndSaveInBackground(String courseId, String courseworkId) {
        courseWorkService.cancelAllSubmitAndSaveInBackground(courseId, courseworkId);
    }

    @Override
    public ArrayList<SubmissionBean> getAllQueueingSubmissions() {
        return courseWorkService.getAllQueueingSubmissions();
    }
}
