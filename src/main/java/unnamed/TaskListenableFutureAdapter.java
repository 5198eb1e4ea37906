/*
 * Adapts a future source to the zzth interface. zza takes the source's future, shields it from
 * cancellation and chains an async step built from the caller's function and background executor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzth;
import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzuy;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskListenableFutureAdapter implements zzth {
    public final AsyncFutureSource delegate;

    public TaskListenableFutureAdapter(zztp delegate) {
        // The delegate must be non-null and must actually be an AsyncFutureSource, or this cast
        // fails.
        this.delegate = (AsyncFutureSource) Objects.requireNonNull(delegate);
    }

    @Override
    public final ListenableFuture zza(AsyncFunction f, Executor backgroundExecutor) {
        // Cancelling the returned future does not cancel the delegate's future. The transform runs
        // on the direct executor, while ChainedFutureFunction receives backgroundExecutor.
        return zzuy.zza(
                Futures.transformAsync(
                        Futures.nonCancellationPropagating(delegate.futureSupplier.zza()),
                        zzxa.zzc(new ChainedFutureFunction(this, f, backgroundExecutor, 2)),
                        MoreExecutors.directExecutor()));
    }
}
