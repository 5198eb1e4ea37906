/*
 * Runs one of two async steps, chosen by mode. Mode 0 hands a StoreUpdate to the zzmj obtained
 * from the store's d and returns the future it produces. Every other mode writes the input into
 * the cache and records the given future as the cache's j before returning the input unchanged.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzui;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class ConditionalAsyncFunction implements AsyncFunction {
  public final int mode;
  public final Object owner;
  public final Object argument;

  public ConditionalAsyncFunction(int mode, Object owner, Object argument) {
    this.mode = mode;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final ListenableFuture apply(Object input) throws IOException, ExecutionException {
    switch (this.mode) {
      case 0:
        zzqe store = (zzqe) this.owner;
        zzqm update = (zzqm) this.argument;
        // checkNotNull turns a null future from zze into a NullPointerException instead of handing
        // null back to the caller.
        return Preconditions.checkNotNull(((zzmj) store.d.get()).zze(new StoreUpdate(store, update)));
      default:
        zzui cache = (zzui) this.owner;
        ListenableFuture listenableFuture = (ListenableFuture) this.argument;
        // The cache's b future must already be complete, because getDone throws if it is not.
        cache.b((Uri) Futures.getDone(cache.b), input);
        // j is assigned while holding the lock on h, so code that synchronizes on h sees the newly
        // stored future.
        synchronized (cache.h) {
          cache.j = listenableFuture;
        }
        return Futures.immediateFuture(input);
    }
  }
}
