/*
 * Wraps one task listener and relays a finished Task to it through the given executor. kind, set
 * by the constructor, decides which outcome counts: 0 cancellation, 1 any completion, 2 a failure
 * that is not a cancellation, 3 success, and 4 every completion. Kinds 0 to 3 hold their listener
 * under lock, and cancel clears it; a later onComplete that sees null posts nothing. Kind 4
 * instead stores a SuccessContinuation in lock and a TaskResultHandler in listener; onSuccess,
 * onFailure and onCanceled feed that handler, and cancel throws.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    // Guards listener; holds the continuation for kind 4
    public final Object lock;
    public final Executor executor;
    public Object listener;

    public TaskListenerAdapter(Executor executor, OnCanceledListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerAdapter(Executor executor, OnCompleteListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerAdapter(Executor executor, OnFailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerAdapter(Executor executor, OnSuccessListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Here lock holds the continuation, so kind 4 has no lock object; no path for kind 4
     * synchronizes on it.
     */
    public TaskListenerAdapter(Executor executor, SuccessContinuation successContinuation, TaskResultHandler taskHandler) {
        this.kind = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.listener = taskHandler;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                // A later onComplete that reads null returns without posting; a runnable already
                // posted, or one whose check passed before this point, still runs.
                synchronized(this.lock) {
                    this.listener = null;
                }
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Requires kind 4, where listener is a TaskResultHandler; the other kinds keep a plain
     * listener there, and the cast would fail.
     */
    public void onCanceled() {
        ((TaskResultHandler)this.listener).setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores any completion that is not a cancellation.
                if (task.isCanceled()) {
                    synchronized(this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }

                    // Only this adapter is passed to the runnable, not the task.
                    this.executor.execute(new IndexedRunnable(5, this));
                }
                return;
            case 1:
                synchronized(this.lock) {
                    if (this.listener == null) {
                        return;
                    }
                }

                this.executor.execute(new CreateDialogState(19, this, task));
                return;
            case 2:
                // A canceled task counts as neither success nor failure here, so kind 2 skips both
                // canceled and successful tasks.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    synchronized(this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }

                    this.executor.execute(new CreateDialogState(21, this, task));
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized(this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }

                    this.executor.execute(new CreateDialogState(24, this, task));
                }
                return;
            default:
                // Kind 4 posts on every completion without a check, because it has no listener
                // that cancel could clear.
                this.executor.execute(new CreateDialogState(29, this, task));
                return;
        }
    }

    /**
     * Passes the exception to the kind 4 handler; the same precondition as onCanceled applies.
     */
    public void onFailure(Exception exception) {
        ((TaskResultHandler)this.listener).setException(exception);
    }

    /**
     * Passes the success result to the kind 4 handler; the same precondition as onCanceled
     * applies.
     */
    public void onSuccess(Object object) {
        ((TaskResultHandler)this.listener).setResult(object);
    }
}
