/*
 * Completes a TaskCompletionSource from a status result delivered over the IStatusCallback binder
 * interface.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback2 extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusResultCallback2(TaskCompletionSource taskCompletionSource) { taskSource = taskCompletionSource; }

    @Override
    public final void onResult(Status status) {
        // RESOLUTION_REQUIRED always fails the task with an ApiException built from the status,
        // using trySetException so a task already completed is left alone; every other code goes
        // to TaskUtil.setResultOrApiException.
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) { taskSource.trySetException(ApiExceptionUtil.fromStatus(status)); }
        else { TaskUtil.setResultOrApiException(status, taskSource); }
    }
}
