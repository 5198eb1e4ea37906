/*
 * Runs one of three async continuations, chosen by mode, with owner, primary and secondary cast to
 * different types in each mode. Mode 0 compares the completed values of two futures. When they
 * differ, it chains a ConditionalAsyncFunction onto the later future. Mode 1 and every other mode
 * pass the AsyncFunction and Executor held in primary and secondary to a source's zzb.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ChainedFutureFunction implements AsyncFunction {
  public final int mode;
  public final Object owner;
  public final Object primary;
  public final Object secondary;

  public ChainedFutureFunction(Object owner, Object primary, Object secondary, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws ExecutionException {
    switch (this.mode) {
      case 0:
        zzui cache = (zzui) this.owner;
        ListenableFuture current = (ListenableFuture) this.primary;
        ListenableFuture latest = (ListenableFuture) this.secondary;
        // Futures.getDone needs both futures to be finished; it throws IllegalStateException
        // otherwise, so this path may only run after both complete.
        if (Futures.getDone(current).equals(Futures.getDone(latest))) {
          // Equal results leave nothing to update, so the input passes through unchanged.
          return Futures.immediateFuture(obj);
        }
        // When the values differ, ConditionalAsyncFunction mode 1 runs on the cache's executor d
        // once the latest future completes, updating the cache and recording that future.
        ListenableFuture transformAsync = Futures.transformAsync(latest, zzxa.zzc(new ConditionalAsyncFunction(1, cache, latest)), cache.d);
        synchronized (cache.h) {
        }
        return transformAsync;
      case 1:
        return ((ConfigAsyncHolder) this.owner).source.zzb((AsyncFunction) this.primary, (Executor) this.secondary, null);
      default:
        return ((TaskListenableFutureAdapter) this.owner).delegate.source.zzb((AsyncFunction) this.primary, (Executor) this.secondary, null);
    }
  }
}
