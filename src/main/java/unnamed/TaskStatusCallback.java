package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.internal.measurement.zzkr;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a Play services Task from measurement-service callbacks. Each override passes the
 * reported Status, plus a result when it has one, to TaskUtil.setResultOrApiException. On a
 * successful status that sets the result on the completion source; otherwise it fails the task
 * with an ApiException built from the status.
 */
public final class TaskStatusCallback extends zzkr {

    /**
     * All callbacks share this one completion source, so whichever callback the service invokes
     * settles the task.
     */
    public final TaskCompletionSource completionSource;

    public TaskStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status) {
        // The single-argument overload completes the task with no result value on success.
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzc(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzd(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zze(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzf(Status status, zzjh result) {
        // The two-argument overloads make the typed result the task's value when the status
        // succeeds. On failure the result is not used.
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzg(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzh(Status status, zzjl result) {
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzi(Status status, zzjj result) {
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzj(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzk(Status status, zzjo result) {
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzl(Status status, zzjh result) {
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzm(Status status, long value) {
        // The long value is dropped here and null is passed instead, unlike zzq, which hands the
        // value on.
        TaskUtil.setResultOrApiException(status, null, this.completionSource);
    }

    @Override
    public final void zzn(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzo(Status status, zzjs result) {
        TaskUtil.setResultOrApiException(status, result, this.completionSource);
    }

    @Override
    public final void zzp(Status status) {
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

    @Override
    public final void zzq(Status status, long value) {
        // Long.valueOf boxes the value, so a successful task yields a Long; for example, 42
        // becomes Long 42.
        TaskUtil.setResultOrApiException(status, Long.valueOf(value), this.completionSource);
    }
}
