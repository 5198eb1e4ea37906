/*
 * Passes an account-change-events reply from Play services on to a task: zzb receives the status
 * and response and hands both, with the TaskCompletionSource given at construction, to
 * TaskResultHelper.complete.
 */
package unnamed;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AccountChangeEventsCallback
        extends zzl {

    /**
     * The source for the task that waits on this reply. It is fixed at construction and shared
     * with whoever holds its task.
     */
    public final TaskCompletionSource taskCompletionSource;

    public AccountChangeEventsCallback(TaskCompletionSource taskcompletionsource1) {
        taskCompletionSource = taskcompletionsource1;
    }

    @Override
    public final void zzb(Status status, AccountChangeEventsResponse accountchangeeventsresponse) {
        TaskResultHelper.complete(status, accountchangeeventsresponse, taskCompletionSource);
    }
}
