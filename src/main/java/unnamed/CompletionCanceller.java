/*
 * Cancels the captured coroutine Job when a computation completes, whether it succeeded or failed,
 * and returns Unit.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CompletionCanceller implements Function2 {
    public final Job job;

    public CompletionCanceller(Job job) {
        this.job = job;
    }

    @Override
    public final Object invoke(Object result, Object obj) {
        Throwable throwable = (Throwable) obj;
        CancellationException cancellationException = null;
        // A null throwable means normal completion, and the job is then cancelled with a null
        // cause.
        if (throwable != null) {
            // A CancellationException is passed on as it is; any other throwable becomes the cause
            // of a new CancellationException.
            if (throwable instanceof CancellationException) {
                cancellationException = (CancellationException) throwable;
            }
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", throwable);
            }
        }
        this.job.cancel(cancellationException);
        return Unit.INSTANCE;
    }
}
