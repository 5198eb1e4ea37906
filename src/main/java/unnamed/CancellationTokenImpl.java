package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Internal implementation of the CancellationToken class.
 */
public final class CancellationTokenImpl extends CancellationToken {
	public final TaskResultHandler taskSource = new TaskResultHandler();

	public CancellationTokenImpl() {
	}

	/**
	 * Gets an indication of whether cancellation has been requested.
	 */
	@Override
	public final boolean isCancellationRequested() {
		// Any completion of taskSource counts as a cancellation request.
		return taskSource.isComplete();
	}

	/**
	 * Associates an OnTokenCanceledListener with this CancellationToken.
	 */
	@Override
	public final CancellationToken onCanceledRequested(OnTokenCanceledListener callback) {
		// The callback runs on the main thread once taskSource succeeds. Returns this for
		// chaining.
		taskSource.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(this, callback));
		return this;
	}
}
