/*
 * Bridges binder calls on IAuthTabCallback to a local AuthTabCallback. Each incoming call first
 * checks that a callback exists. It then clears the binder calling identity and either hands the
 * work to an executor or, for the one call that must return a Bundle, invokes the callback
 * directly. The identity is restored in a finally block, so the binder thread's state comes back
 * even when the executor or the callback throws.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IAuthTabCallback;

import androidx.browser.auth.AuthTabCallback;

import java.util.concurrent.Executor;

public final class AuthTabCallbackAdapter extends IAuthTabCallback.Stub {
    public final AuthTabCallback authTabCallback;
    public final Executor executor;
    /**
     * Keeps the executor exactly as the caller passed it, possibly null, while executor holds the
     * one actually used.
     */
    public final Executor userExecutor;

    public AuthTabCallbackAdapter(AuthTabCallback authTabCallback, Executor executor) {
        // The null check happens only once, here, so every later dispatch can use this.executor
        // without checking it again.
        this.userExecutor = executor;
        this.authTabCallback = authTabCallback;
        // Without an executor, callbacks are delivered on the main thread.
        this.executor = executor == null ? new HandlerExecutor(2, new Handler(Looper.getMainLooper())) : executor;
    }

    @Override // android.support.customtabs.IAuthTabCallback
    public void onNavigationEvent(int navEvent, Bundle extras) {
        AuthTabCallback authTabCallback = this.authTabCallback;
        // With no callback, events are dropped silently and nothing is queued.
        if (authTabCallback == null) {
            return;
        }
        // Clearing the identity makes the executor work run with this process's identity rather
        // than the remote caller's.
        long identity = Binder.clearCallingIdentity();
        try {
            // The work runs asynchronously, so this binder call returns before the callback sees
            // the event.
            this.executor.execute(new DeferredRunnable(authTabCallback, navEvent, extras, 4));
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    @Override // android.support.customtabs.IAuthTabCallback
    public Bundle onExtraCallbackWithResult(String callbackName, Bundle args) {
        AuthTabCallback authTabCallback = this.authTabCallback;
        if (authTabCallback == null) {
            // Callers receive an empty Bundle rather than null when no callback is set.
            return Bundle.EMPTY;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            // This runs synchronously on the binder thread, since the result must be returned to
            // the remote caller, so the callback's own thread rules apply here and not the
            // executor's.
            return authTabCallback.onExtraCallbackWithResult(callbackName, args);
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    @Override // android.support.customtabs.IAuthTabCallback
    public void onWarmupCompleted(Bundle args) {
        AuthTabCallback authTabCallback = this.authTabCallback;
        if (authTabCallback == null) {
            return;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new TaskRunnable(26, authTabCallback, args));
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    @Override // android.support.customtabs.IAuthTabCallback
    public void onExtraCallback(String callbackName, Bundle args) {
        AuthTabCallback authTabCallback = this.authTabCallback;
        if (authTabCallback == null) {
            return;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new DispatchRunnable2(authTabCallback, callbackName, args, 4));
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    @Override // android.support.customtabs.IAuthTabCallback
    public int getInterfaceVersion() {
        return 1;
    }
}
