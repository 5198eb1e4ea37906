/*
 * Counts down once per completed future. When all have completed, it cancels each non-null future,
 * but only if cancelOnComplete was set before then.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCancellationHandler {
    public final ListenableFuture[] futures;
    public volatile int state;
    public final AtomicInteger remaining;

    public boolean cancelOnComplete = false;
    public boolean mayInterruptIfRunning = true;

    public FutureCancellationHandler(ListenableFuture[] futures) {
        this.state = 0;
        this.futures = futures;
        this.remaining = new AtomicInteger(futures.length);
    }

    /**
     * Notifies this object that one more future has completed, so it can take action when all
     * futures are complete.
     */
    public final void completeOne() {
        // With three futures the third call brings the count to zero and runs the rest; further
        // calls go below zero and return here.
        if (this.remaining.decrementAndGet() != 0) {
            return;
        }

        if (this.cancelOnComplete) {
            for (Future future : this.futures) {
                if (future != null) {
                    future.cancel(mayInterruptIfRunning);
                }
            }
        }
    }
}
