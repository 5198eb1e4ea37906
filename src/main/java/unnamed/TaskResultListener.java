/*
 * Bridges a Play services Task to a TaskResultHandler. The success, failure and cancellation
 * callbacks each pass straight to the handler, while onComplete only queues follow-up work on the
 * executor. cancel throws for every kind.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskResultListener implements TaskCompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener
{
    public final Executor executor;
    public final Continuation continuation;
    public final TaskResultHandler completionHandler;
    public final int kind;
    
    public TaskResultListener(final Executor executor, final Continuation continuation, final TaskResultHandler completionHandler, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.completionHandler = completionHandler;
    }
    
    @Override
    public final void onComplete(final Task task) {
        // Kind 0 queues a CreateDialogState built with 16, and any other kind one built with 17.
        // Both carry this listener and the task, so the follow-up runs on the executor rather than
        // the calling thread.
        switch (this.kind) {
            case 0: {
                this.executor.execute(new CreateDialogState(16, this, task));
                return;
            }
            default: {
                this.executor.execute(new CreateDialogState(17, this, task));
                return;
            }
        }
    }
    
    @Override
    public final void cancel() {
        // Both branches throw, so callers cannot cancel through this listener whatever its kind.
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public void onCanceled() {
        this.completionHandler.setCanceled();
    }
    
    @Override
    public void onFailure(final Exception ex) {
        this.completionHandler.setException(ex);
    }
    
    @Override
    public void onSuccess(final Object o) {
        // The result object is forwarded unchanged; any type check is left to the handler.
        this.completionHandler.setResult(o);
    }
}
