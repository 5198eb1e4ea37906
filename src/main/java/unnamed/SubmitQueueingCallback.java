package unnamed;

import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadService;
import com.melnofen.android.bbstudentshared.service.SubmissionUploadService;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

/**
 * The upload service's callback on the background submission queue. To spare the client's screen,
 * progress goes on at most once per poll interval (300 ms); a state change, or progress of 1,
 * always goes on. Each update that goes on restarts the interval.
 */
public final class SubmitQueueingCallback implements BackendUploadService.BackendUploadServiceCallback {
    public final SubmissionUploadService service;

    public SubmitQueueingCallback(SubmissionUploadService service) {
        this.service = service;
    }

    @Override
    public void processUploadProgressCallback(int eventType, int oldState, int newState, double progress, SubmissionBean submission, int failedReason) {
        long now = System.currentTimeMillis();
        if (now - SubmissionUploadService.getTimerCount(service) > SubmissionUploadService.getPollIntervalMs()
                || eventType == Constants.CourseWorkCallbackType.STATE_CHANGED.value() || progress == 1) {
            SubmissionUploadService.setTimerCount(service, now);
            SubmissionUploadService.callSendProgressUpdate(service, eventType, oldState, newState, progress, submission, failedReason);
        }
    }
}
