/*
 * Wraps a cancellation handler as a coroutine job node that asks to be notified when cancelling
 * starts. It runs the handler at most once, even when invoke races on several threads, by
 * atomically flipping a flag from 0 to 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;

public final class CancelOnceJobNode extends JobNode {
    /**
     * The field name string must match the volatile declaration below, or creating the updater
     * fails.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelOnceJobNode.class, "_invoked$volatile");
    public final Function1 handler;
    private volatile int _invoked$volatile;

    public CancelOnceJobNode(Function1 handler) {
        this.handler = handler;
        this._invoked$volatile = 0;
    }

    /**
     * True makes the job call this node when it starts cancelling, not only when it completes.
     */
    public final boolean getOnCancelling() {
        return true;
    }

    public final void invoke(Throwable th) {
        // the handler runs at most once
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
