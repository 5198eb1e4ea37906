/*
 * Wraps a Future so that both get methods return the function applied to its result, while cancel,
 * isCancelled and isDone pass straight to the wrapped future. The function runs again on every get
 * call, in the calling thread; its result is not cached.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformingFuture implements Future {
    public final Future delegate;
    public final Function function;

    public TransformingFuture(Future future, Function function) {
        this.delegate = future;
        this.function = function;
    }

    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    public final Object get() throws InterruptedException, ExecutionException {
        Object result = this.delegate.get();
        // Any Throwable from the function, errors included, is rethrown wrapped in an
        // ExecutionException; exceptions from the wrapped get pass through unchanged.
        try {
            return this.function.apply(result);
        } catch (Throwable th) {
            throw new ExecutionException(th);
        }
    }

    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Object result = this.delegate.get(j, timeUnit);
        try {
            return this.function.apply(result);
        } catch (Throwable th) {
            throw new ExecutionException(th);
        }
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
