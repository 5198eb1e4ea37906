/*
 * Resumes a coroutine continuation with Unit when run, using the inherited AtomicBoolean as a
 * ran-once flag. compareAndSet lets only the first run call resumeWith, even when run is invoked
 * repeatedly or from several threads. toString reports whether it has run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeRunnable extends AtomicBoolean implements Runnable {
    public final Continuation continuation;

    public ResumeRunnable(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (compareAndSet(false, true)) {
            Continuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
        }
    }

    public final String toString() {
        return "ContinuationRunnable(ran = " + get() + ')';
    }
}
