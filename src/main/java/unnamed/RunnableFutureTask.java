/*
 * A future driven by running a wrapped Runnable. If the Runnable fails, the Throwable is recorded
 * as the future's exception and also rethrown to whoever called run.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class RunnableFutureTask extends AbstractFutureTask implements Runnable {
    public final Runnable task;

    public RunnableFutureTask(Runnable runnable) {
        // A null task is rejected at construction rather than when run is called.
        this.task = Preconditions.checkNotNull(runnable);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            setException(th);
            throw th;
        }
    }

    @Override
    public final String pendingToString() {
        String valueOf = String.valueOf(this.task);
        // The extra 7 characters are the six of "task=[" plus the closing "]", so the builder
        // never grows.
        StringBuilder sb = new StringBuilder(valueOf.length() + 7);
        sb.append("task=[");
        sb.append(valueOf);
        sb.append("]");
        return sb.toString();
    }
}
