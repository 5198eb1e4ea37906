package unnamed;

import com.melnofen.android.bbstudentshared.service.SubmissionUploadService;

import java.util.TimerTask;

/**
 * The upload service's poll: on each tick (a timer thread) it hands the queue check to the main
 * thread, which stops the service, with the latest start id, once no submission is queued.
 */
public final class SubmissionPollTimerTask extends TimerTask {
    public final SubmissionUploadService service;

    public SubmissionPollTimerTask(SubmissionUploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SubmissionUploadService.getMainHandler(service).post(
                () -> SubmissionUploadService.callStopIfQueueEmpty(service, SubmissionUploadService.getStartId(service)));
    }
}
