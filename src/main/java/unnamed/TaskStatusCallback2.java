/*
 * A Binder status callback that completes a Tasks API TaskCompletionSource.
 * TaskUtil.setResultOrApiException sets a result when the status is successful and an ApiException
 * otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback2 extends IStatusCallback.Stub {
    public final TaskCompletionSource completionSource;

    public TaskStatusCallback2(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }
}
