/*
 * Bridges a Play services status callback to a Task: each onResult passes the status and a null
 * result to TaskStatusUtil together with the held TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackAdapter extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusCallbackAdapter(TaskCompletionSource source) {
        this.taskSource = source;
    }

    @Override
    public final void onResult(Status status) {
        TaskStatusUtil.setResultOrException(status, null, this.taskSource);
    }
}
