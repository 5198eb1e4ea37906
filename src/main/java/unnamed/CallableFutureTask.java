/*
 * Interruptible task that runs either an AsyncCallable (kind 0) or a plain Callable (kind 1) and
 * reports the outcome into the owning TrustedFutureTask. runInterruptibly produces the value, and
 * the success hook either chains a returned future into the owner or sets the plain value on it.
 * Failures in both kinds become the owner's exception, while isDone and toPendingString defer to
 * the owner and the wrapped task.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends InterruptibleFutureTask {
    public final int kind;
    public final TrustedFutureTask future;
    public final Object task;

    public CallableFutureTask(TrustedFutureTask trustedFutureTask, AsyncCallable asyncCallable) {
        this.kind = 0;
        this.future = trustedFutureTask;
        // A null task is rejected here with NullPointerException, so the casts in the later
        // methods never see null.
        this.task = (AsyncCallable) Preconditions.checkNotNull(asyncCallable);
    }

    public CallableFutureTask(TrustedFutureTask trustedFutureTask, Callable callable) {
        this.kind = 1;
        this.future = trustedFutureTask;
        this.task = (Callable) Preconditions.checkNotNull(callable);
    }

    @Override
    public final void afterRanInterruptiblySuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ListenableFuture listenableFuture = (ListenableFuture) obj;
                this.future.setFuture(listenableFuture);
                return;
            default:
                this.future.set(obj);
                return;
        }
    }

    @Override
    public final void afterRanInterruptiblyFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                this.future.setException(th);
                return;
            default:
                this.future.setException(th);
                return;
        }
    }

    @Override
    public final boolean isDone() {
        switch (this.kind) {
            case 0:
                return this.future.isDone();
            default:
                return this.future.isDone();
        }
    }

    @Override
    public final Object runInterruptibly() {
        try {
            switch (this.kind) {
                case 0:
                    AsyncCallable asyncCallable = (AsyncCallable) this.task;
                    ListenableFuture call = asyncCallable.call();
                    // A null future would give the owner nothing to follow, so it is turned into a
                    // NullPointerException whose message names the callable.
                    Preconditions.checkNotNull(call, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
                    return call;
                default:
                    return ((Callable) this.task).call();
            }
        } catch (Throwable throwable) {
            // Catching Throwable and rethrowing it unchanged lets checked exceptions from call()
            // leave a method that declares none; sneakyThrow itself throws, so this throw
            // statement is never reached.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toPendingString() {
        switch (this.kind) {
            case 0:
                return ((AsyncCallable) this.task).toString();
            default:
                return ((Callable) this.task).toString();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
