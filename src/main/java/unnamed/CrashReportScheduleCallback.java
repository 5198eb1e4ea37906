/*
 * Completes a TaskCompletionSource when a transport reports that a crash report was scheduled. A
 * scheduling error fails the task; otherwise the task resolves with the report, optionally after a
 * bounded wait on a helper thread.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashReportScheduleCallback implements TransportScheduleCallback {

    public final ForcedSendHolder sender;
    public final TaskCompletionSource taskSource;
    /**
     * When true, onSchedule blocks its calling thread for up to two seconds before completing the
     * task.
     */
    public final boolean awaitDelivery;
    public final CrashlyticsReportWithSessionId report;

    public CrashReportScheduleCallback(ForcedSendHolder sender, TaskCompletionSource taskSource, boolean awaitDelivery, CrashlyticsReportWithSessionId report) {
        this.sender = sender;
        this.taskSource = taskSource;
        this.awaitDelivery = awaitDelivery;
        this.report = report;
    }

    @Override
    public final void onSchedule(Exception exception) {
        if (exception != null) {
            this.taskSource.trySetException(exception);
            return;
        }

        if (awaitDelivery) {
            final CountDownLatch deliveryLatch = new CountDownLatch(1);
            new Thread(new DeferredActionRunnable(20, sender, deliveryLatch)).start();
            // Returns once the latch handed to the helper thread is released or after 2 seconds,
            // whichever comes first, and does not stop for interrupts.
            Utils.awaitUninterruptibly(deliveryLatch, 2L, TimeUnit.SECONDS);
        }

        // Runs whether or not the wait timed out; trySetResult does nothing if the task is already
        // complete.
        this.taskSource.trySetResult(this.report);
    }
}
