/*
 * Wraps one deferred call so it can be posted and run later, with kind choosing the call and code
 * and payload as its arguments. Kind 0 navigates with navigation options and extras, and kind 1
 * hands a future to a sink. Kinds 2 and 3 deliver a result or an intent-sender failure to an
 * activity result registry, and kind 4 forwards a navigation event to an auth tab callback. Kind 5
 * passes a result to a device profile writer, kind 6 moves a finished input future into the next
 * output, and every other kind notifies a status listener.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.auth.AuthTabCallback;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;
    public final Object payload;

    /**
     * Always builds kind 0, for navigation.
     */
    public DeferredRunnable(int code, NavOptions target, Navigator.Extras payload) {
        this.kind = 0;
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The two general constructors differ only in argument order; the types of target and payload
     * must agree with kind, or the casts in run fail.
     */
    public DeferredRunnable(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DeferredRunnable(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    private final void navigate() {
        NavOptions navOptions = (NavOptions) this.target;
        Navigator.Extras extras = (Navigator.Extras) this.payload;
        NavigationController.c(this.code, navOptions, extras);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                navigate();
                return;
            case 1:
                ((FutureSink) this.target).handleFuture(this.code, (ListenableFuture) this.payload);
                return;
            case 2:
                ((ComponentActivity$activityResultRegistry$1) this.target).dispatchResult(this.code, ((ActivityResultContract.SynchronousResult) this.payload).getValue());
                return;
            case 3:
                {
                    ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) this.target;
                    int requestCode = this.code;
                    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                    // Reports the failure as result code 0, the value of Activity.RESULT_CANCELED,
                    // with an Intent carrying the SendIntentException as an extra, so the
                    // requester receives the exception instead of a result.
                    registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                    return;
                }
            case 4:
                ((AuthTabCallback) this.target).onNavigationEvent(this.code, (Bundle) this.payload);
                return;
            case 5:
                {
                    DeviceProfileWriter deviceProfileWriter = (DeviceProfileWriter) this.target;
                    int resultCode = this.code;
                    Object data = this.payload;
                    // code and payload are passed on unchanged as result code and data.
                    deviceProfileWriter.c.onResultReceived(resultCode, data);
                    return;
                }
            case 6:
                {
                    FutureCancellationHandler futureCancellationHandler = (FutureCancellationHandler) this.target;
                    ImmutableList outputs = (ImmutableList) this.payload;
                    int index = this.code;
                    // The slot must still hold the input future; requireNonNull throws if it was
                    // already taken, and clearing the slot stops the same index from being
                    // delivered twice.
                    ListenableFuture listenableFuture = futureCancellationHandler.futures[index];
                    Objects.requireNonNull(listenableFuture);
                    futureCancellationHandler.futures[index] = null;
                    // Hand the finished input to the first output that still accepts it.
                    for (int position = futureCancellationHandler.state; position < outputs.size(); position++) {
                        if (((AbstractFuture) outputs.get(position)).setFuture(listenableFuture)) {
                            futureCancellationHandler.completeOne();
                            // state holds the next output to try, so later completions start after
                            // the outputs already filled; example: with state 1, if output 1
                            // refuses and output 2 accepts, state becomes 3.
                            futureCancellationHandler.state = position + 1;
                            return;
                        }
                    }
                    // No remaining output accepted the future, so state moves past the end and
                    // later completions skip the loop.
                    futureCancellationHandler.state = outputs.size();
                    return;
                }
            default:
                {
                    StatusListenerRegistration registration = (StatusListenerRegistration) this.target;
                    Executor executor = (Executor) this.payload;
                    int status = this.code;
                    // Only notify if the listener is still registered with this executor.
                    if (registration.executor == executor) {
                        registration.listener.onStatusChanged(status);
                    }
                    return;
                }
        }
    }
}
