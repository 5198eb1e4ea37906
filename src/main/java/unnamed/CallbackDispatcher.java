/*
 * Drains queued callbacks, running each one against a single target object. Each pass polls one
 * callback and its paired pending object under the dispatcher's lock, then invokes the callback
 * outside the lock. The pass requires isRunning to be true, and the flag is cleared under the lock
 * when the callback queue is found empty. An Exception thrown by a callback is logged with the
 * target and pending object, and the loop goes on to the next entry.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public final class CallbackDispatcher implements Runnable {
    /**
     * Polled in step with pendingObjects, so the nth callback is paired with the nth pending
     * object shown in its log message.
     */
    public final ArrayDeque callbacks = Queues.newArrayDeque();
    public boolean isRunning;
    public final Executor executor;
    public final ArrayDeque pendingObjects;
    public final Object target;

    public CallbackDispatcher(Object obj, Executor executor) {
        this.pendingObjects = Queues.newArrayDeque();
        this.target = Preconditions.checkNotNull(obj);
        this.executor = Preconditions.checkNotNull(executor);
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            // Cleared once the queue has been drained normally
            boolean resetOnFailure = true;
            try {
                QueuedCallback callback;
                Object pending;
                synchronized (this) {
                    resetOnFailure = true;
                    // A dispatcher not marked running fails here, and the Throwable handler below
                    // then clears the flag and rethrows.
                    Preconditions.checkState(this.isRunning);
                    callback = (QueuedCallback) this.callbacks.poll();
                    pending = this.pendingObjects.poll();
                    // An empty callback queue ends the drain; resetOnFailure is cleared first so
                    // the handler below does not touch the flag again.
                    if (callback == null) {
                        this.isRunning = false;
                        resetOnFailure = false;
                        return;
                    }
                }
                // Runs outside the synchronized block, so other threads can take the lock while a
                // callback executes.
                try {
                    callback.call(this.target);
                } catch (Exception e) {
                    CallbackQueue.lazyLogger.get().log(Level.SEVERE, "Exception while executing callback: " + this.target + " " + pending, e);
                }
            } catch (Throwable e) {
                if (resetOnFailure) {
                    synchronized (this) {
                        this.isRunning = false;
                    }
                }
                throw e;
            }
        }
    }
}
