package unnamed;

import com.melnofen.android.bbstudentshared.service.SubmissionUploadService;

/**
 * Run on the main thread shortly after the upload service is created: registers the service's
 * callback with the background submission queue.
 */
public final class SubmissionStartupRunnable implements Runnable {
    public final SubmissionUploadService service;

    public SubmissionStartupRunnable(SubmissionUploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SubmissionUploadService.callRegisterQueueCallback(service);
    }
}
