/*
 * Adapts the native course work progress callback to the app-level interface, relaying every event
 * unchanged to whatever callback the owning BackendUploadServiceSdk holds at that moment.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.student.service.BBCourseWorkService;

public final class SubmissionProgressForwarder extends BBCourseWorkService.IBBSubmissionProgressCallback {
    public final BackendUploadServiceSdk sdk;

    public SubmissionProgressForwarder(BackendUploadServiceSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void invoked(int eventType, int oldState, int newState, double progress, SubmissionBean submissionBean, int reason) {
        final BackendUploadService.BackendUploadServiceCallback callback = this.sdk.callback;
        // Events that arrive before a callback is registered, or after it is cleared, are dropped.
        if (callback != null) {
            callback.processUploadProgressCallback(eventType, oldState, newState, progress, submissionBean, reason);
        }
    }
}
