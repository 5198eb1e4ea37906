/*
 * Receives queue progress events from the backend and turns them into throttled
 * MSG_PROGRESS_UPDATE messages for the client messenger stored on the upload service. It shares
 * two fields with that service: the last send time, which it both reads and writes, and the client
 * messenger, which it only reads.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.student.consts.Constants;
import com.melnofen.mobile.student.model.queue.bean.CourseWorkSubmissionProgressBean;

public final class UploadProgressNotifier implements BackendUploadService.BackendUploadServiceCallback {
    public final SubmissionUploadService service;

    public UploadProgressNotifier(SubmissionUploadService service) {
        this.service = service;
    }

    @Override
    public void processUploadProgressCallback(int eventType, int oldState, int newState, double progress, SubmissionBean submissionBean, int failedReason) {

        long currentTime = System.currentTimeMillis();        // To reduce UI refresh, sends at most 1 service message per 300 milliseconds.

        // A plain progress event passes only when more than 300 ms have gone by, while a state
        // change or a progress of exactly 1 always passes. Example: with the last send at 1000 ms,
        // a progress event of 0.4 at 1200 ms is dropped, and the same event at 1301 ms is sent.
        if (currentTime - service.mLastProgressUpdateTime > 300 || eventType == Constants.CourseWorkCallbackType.STATE_CHANGED.value() || progress == 1) {
            service.mLastProgressUpdateTime = currentTime;    // If progress is equal to 1, no matter it is STATE CHANGED event or Progress Update event, the service shall notify the client.
            Logr.debug(UploadProgressNotifier.class.getSimpleName(), "progress callback is called. eventType: " + eventType + ", oldState: " + oldState + ", newState: " + newState + " progress: " + progress);

            // Events lacking a course work or its course cannot be tied to a course, so they are
            // dropped, even though the send time was already updated above.
            if(submissionBean != null && submissionBean.getCourseWork() != null && submissionBean.getCourseWork().getCourse() != null) {
                String courseId = submissionBean.getCourseWork().getCourse().getId();
                String courseworkId = submissionBean.getCourseWork().getId();

                CourseWorkSubmissionProgressBean progressBean = new CourseWorkSubmissionProgressBean();
                progressBean.setCourseId(courseId);
                progressBean.setCourseWorkId(courseworkId);
                // Progress defaults to 0, so a state-change message carries progress 0 together
                // with the new state.
                progressBean.setCourseWorkProgress(0);
                progressBean.setFailedReason(failedReason);
                switch (Constants.CourseWorkCallbackType.getTypeFromValue(eventType)) {
                    case PROGRESS_UPDATED:
                        progressBean.setCourseWorkProgress(progress != -1 ? progress : 0);  // these two is to prevent -1% is added at very beginning.
                        break;
                    case STATE_CHANGED:
                        progressBean.setCourseWorkState(newState);
                        break;
                }
                Message message = Message.obtain(null, SubmissionUploadService.MSG_PROGRESS_UPDATE);
                Bundle bundle = new Bundle();
                BundleUtil.saveIntoBundle(bundle, SubmissionUploadService.EXTRA_PROGRESS_BEAN, progressBean);
                message.setData(bundle);
                // With no client registered, the built message is discarded; a RemoteException
                // from a dead client is only logged.
                if (service.mClientMessenger != null) {
                    try {
                        service.mClientMessenger.send(message);
                    } catch (RemoteException e) {
                        Logr.error(SubmissionUploadService.class.getSimpleName(), "Exception caught", e);
                    }
                }
            }
        }
    }
}
