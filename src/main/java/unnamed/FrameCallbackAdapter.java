/*
 * Choreographer frame callback with two behaviors chosen by kind. Kind 0 resumes a coroutine
 * continuation with the frame time on the main dispatcher without redispatching, so code waiting
 * for a frame continues inside this callback. The context constructor, kind 1, instead posts a
 * ContextDelayedRunnable of kind 2 to an asynchronous main-looper handler after a randomized
 * delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public FrameCallbackAdapter(ProfileInstallerInitializer initializer, Context context) {
        kind = 1;
        payload = context;
    }

    public FrameCallbackAdapter(CancellableContinuation cancellableContinuation) {
        kind = 0;
        payload = cancellableContinuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) payload;
                HandlerDispatcher handlerDispatcher = HandlerDispatcherKt.Main;
                // resumeUndispatched requires the continuation to be still active when the frame
                // arrives.
                cancellableContinuation.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
                return;
            default:
                Context context = (Context) payload;
                // Handler.createAsync, available from API 28, gives a handler whose messages are
                // not held back by synchronization barriers.
                Handler createAsync = Handler.createAsync(Looper.getMainLooper());
                long max = Math.max(1000, 1);
                // The delay is 5000 + nextInt(1000), so it falls between 5000 and 5999 ms.
                createAsync.postDelayed(new ContextDelayedRunnable(context, 2), new Random().nextInt((int) max) + 5000);
                return;
        }
    }
}
