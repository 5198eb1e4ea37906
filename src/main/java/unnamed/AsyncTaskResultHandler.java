/*
 * Finishes a background load on this handler's looper thread. For message code 1 it takes the task
 * and its first argument from the message, then either reports a cancellation or passes the result
 * to the runnable's AsyncTaskLoader. Both paths release the runnable's load latch in a finally
 * block, so a thread waiting on it is freed even when a loader callback throws. The task is then
 * marked FINISHED.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.CountDownLatch;

public final class AsyncTaskResultHandler extends Handler {
    public AsyncTaskResultHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // The cast runs before the code is checked, so every message sent here must carry an
        // InvocationData or null.
        InvocationData invocationData = (InvocationData) msg.obj;
        int i = msg.what;
        if (i == 1) {
            BackgroundTask backgroundTask = invocationData.method;
            Object obj = invocationData.args[0];
            boolean cancelled = backgroundTask.cancelled.get();
            if (cancelled) {
                AsyncLoaderRunnable asyncLoaderRunnable = (AsyncLoaderRunnable) backgroundTask;
                CountDownLatch loadLatch = asyncLoaderRunnable.loadLatch;
                try {
                    AsyncTaskLoader asyncTaskLoader = asyncLoaderRunnable.loader;
                    asyncTaskLoader.onCanceled(obj);
                    // Loader fields are reset only when l still holds this runnable; any other
                    // value in l is left as it is.
                    if (asyncTaskLoader.l == asyncLoaderRunnable) {
                        asyncTaskLoader.rollbackContentChanged();
                        asyncTaskLoader.n = SystemClock.uptimeMillis();
                        asyncTaskLoader.l = null;
                        asyncTaskLoader.deliverCancellation();
                        asyncTaskLoader.a();
                    }
                } finally {
                    loadLatch.countDown();
                }
            } else {
                AsyncLoaderRunnable asyncLoaderRunnable = (AsyncLoaderRunnable) backgroundTask;
                try {
                    AsyncTaskLoader asyncTaskLoader = asyncLoaderRunnable.loader;
                    // A result from a runnable that is no longer the loader's k is handled as a
                    // cancellation rather than delivered.
                    if (asyncTaskLoader.k != asyncLoaderRunnable) {
                        asyncTaskLoader.onCanceled(obj);
                        if (asyncTaskLoader.l == asyncLoaderRunnable) {
                            asyncTaskLoader.rollbackContentChanged();
                            asyncTaskLoader.n = SystemClock.uptimeMillis();
                            asyncTaskLoader.l = null;
                            asyncTaskLoader.deliverCancellation();
                            asyncTaskLoader.a();
                        }
                    } else if (asyncTaskLoader.isAbandoned()) {
                        asyncTaskLoader.onCanceled(obj);
                    } else {
                        asyncTaskLoader.commitContentChanged();
                        asyncTaskLoader.n = SystemClock.uptimeMillis();
                        // Clearing k before deliverResult means a later result from the same
                        // runnable would take the cancellation branch above.
                        asyncTaskLoader.k = null;
                        asyncTaskLoader.deliverResult(obj);
                    }
                } finally {
                    asyncLoaderRunnable.loadLatch.countDown();
                }
            }
            backgroundTask.status = ModernAsyncTask$Status.FINISHED;
        }
    }
}
