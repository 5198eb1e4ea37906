/*
 * Task callback that completes a TaskCompletionSource from a Status and PendingIntent. It uses
 * TaskUtil.setResultOrApiException, which sets the result on a successful status and fails the
 * task with an ApiException otherwise.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentTaskCallback extends zzl {
    public final TaskCompletionSource taskSource;
    public final int mode;

    public PendingIntentTaskCallback(int mode,TaskCompletionSource taskCompletionSource) {
        super();
        this.mode = mode;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        // Modes 0 and 1 give the raw PendingIntent as the task result. Mode 2 and every higher
        // mode wrap it in a zzi first, so the result type differs by mode.
        switch (this.mode){
            case 0:
                TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource );
                return;
            case 1:
                TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource);
                return;
            case 2:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.taskSource);
                return;
            default:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.taskSource);
                return;
        }

    }
}
