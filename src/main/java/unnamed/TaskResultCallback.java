/*
 * A callback that hands the reported status, the boolean boxed as a Boolean, and the completion
 * source to TaskUtil.setResultOrApiException, which settles the task either with the value or with
 * an exception, depending on the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends zzf {
	public final TaskCompletionSource callback;

	public TaskResultCallback(TaskCompletionSource callback) {
		this.callback = callback;
	}

	@Override
	public final void zzb(Status status, boolean b) {
		TaskUtil.setResultOrApiException(status, Boolean.valueOf(b), callback);
	}
}
