/*
 * One-shot broadcast receiver that starts deferred work. The first time it receives a broadcast,
 * it unregisters itself from the stored context. It then submits the async callable on the
 * executor and ties resultFuture to the future that comes back. The AtomicBoolean is passed in
 * from outside, so it can be shared with other code. Whoever flips it first wins, and every later
 * broadcast does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.google.android.gms.internal.measurement.zzky;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
    public final AtomicBoolean handled;
    public final Context appContext;
    public final SettableFuture resultFuture;
    public final AsyncCallable callable;
    public final Executor executor;

    public DirectBootReceiver(AtomicBoolean atomicBoolean, Context context, SettableFuture settableFuture, AsyncCallable asyncCallable, Executor executor) {
        this.handled = atomicBoolean;
        this.appContext = context;
        this.resultFuture = settableFuture;
        this.callable = asyncCallable;
        this.executor = executor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets only the first caller from false to true run the body. Any later or
        // concurrent call skips it, so the work is submitted at most once per flag.
        if (this.handled.compareAndSet(false, true)) {
            Context receiverContext = this.appContext;
            UserManager userManager = zzky.a;
            try {
                // Unregistering throws IllegalArgumentException if the receiver is not registered
                // with this context. That case is only logged as a warning, and the work below
                // still runs.
                receiverContext.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                LogInstrumentation.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            ListenableFuture submitAsync = Futures.submitAsync(this.callable, this.executor);
            // setFuture makes resultFuture finish with whatever the submitted future yields,
            // including its failure or cancellation.
            this.resultFuture.setFuture(submitAsync);
        }
    }
}
