/*
 * Broadcast receiver with two modes picked by the constructor. In sync mode, owner must hold a
 * ConnectivitySyncState before register(). register() listens for connectivity changes on the
 * messaging context, and the first broadcast that finds the state connected starts a background
 * sync, unregisters and clears owner, so later broadcasts do nothing. In callback mode, each
 * broadcast goes with this receiver to a two-argument function, and a thrown error fails the
 * stored continuation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConnectivityReceiver extends BroadcastReceiver {
    // 0: forwards to a callback and fails the continuation on error; 1: connectivity sync trigger
    public final int kind;
    /**
     * Holds the sync state in sync mode and the callback function in callback mode. It is cleared
     * once a sync has started.
     */
    public Object owner;
    /**
     * Holds the registration context in sync mode and the continuation in callback mode.
     */
    public Object pending;

    public ConnectivityReceiver() {
        this.kind = 1;
    }

    public ConnectivityReceiver(CancellableContinuationImpl cancellableContinuationImpl, Function2 function2) {
        this.kind = 0;
        this.owner = function2;
        this.pending = cancellableContinuationImpl;
    }

    public void register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            LogInstrumentation.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ConnectivitySyncState connectivitySyncState = (ConnectivitySyncState) this.owner;
        if (connectivitySyncState != null) {
            Context context = connectivitySyncState.messaging.c;
            // Saved so that onReceive can unregister from the same context it registered on.
            this.pending = context;
            context.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind != 0) {
            ConnectivitySyncState connectivitySyncState = (ConnectivitySyncState) this.owner;
            // While not yet connected, the receiver stays registered and waits for the next
            // broadcast.
            if (connectivitySyncState != null && connectivitySyncState.isConnected()) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    LogInstrumentation.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                ConnectivitySyncState connectivitySyncState2 = (ConnectivitySyncState) this.owner;
                connectivitySyncState2.messaging.getClass();
                FirebaseMessaging.b(0L, connectivitySyncState2);
                Context context2 = (Context) this.pending;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.owner = null;
                return;
            }
            return;
        }
        try {
            ((Function2) this.owner).invoke(this, intent);
        } catch (Throwable th) {
            // The continuation is resumed with the failure at most once. After pending is nulled,
            // a later error propagates out of onReceive.
            Continuation continuation = (CancellableContinuationImpl) this.pending;
            if (continuation != null) {
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
                this.pending = null;
                return;
            }
            throw th;
        }
    }
}
