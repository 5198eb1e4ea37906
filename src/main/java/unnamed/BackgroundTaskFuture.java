/*
 * Wraps a callable in a FutureTask tied to a BackgroundAsyncTask and, once the future finishes,
 * hands its outcome to that task unless the task's taskInvoked flag is already set.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTaskFuture extends FutureTask {
    public final BackgroundAsyncTask task;

    public BackgroundTaskFuture(BackgroundAsyncTask task, ListCallbackFunction callable) {
        super(callable);
        this.task = task;
    }

    @Override
    public final void done() {
        BackgroundAsyncTask task = this.task;
        // The flag is checked after get() returns. When it is set, the result is dropped. When it
        // is clear, postResult delivers the value, or null if the run was cancelled.
        AtomicBoolean wasTaskInvoked = task.taskInvoked;
        Object taskResult;
        try {
            taskResult = get();
            if (wasTaskInvoked.get()) {
                return;
            }
            task.postResult(taskResult);
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // A failure thrown by the callable surfaces as a RuntimeException that carries the
            // callable's original cause.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            if (!wasTaskInvoked.get()) {
                task.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
