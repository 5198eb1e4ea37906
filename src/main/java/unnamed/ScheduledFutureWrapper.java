/*
 * Pairs a resolvable future with the ScheduledFuture returned by scheduling an AnimatorHolder of
 * kind 27 that holds this wrapper. Queries about delay and ordering are passed on to that
 * scheduled task. When this future finishes for any reason, afterDone cancels the task, with
 * interruption only if this future was cancelled with interruption.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AbstractResolvableFuture implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public ScheduledFutureWrapper(ScheduleHandler scheduleHandler) {
        this.delegate = scheduleHandler.schedule(new AnimatorHolder(27, this));
    }

    @Override
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override
    public final void afterDone() {
        this.delegate.cancel(wasInterrupted());
    }
}
