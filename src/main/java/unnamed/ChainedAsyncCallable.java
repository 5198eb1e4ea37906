/*
 * Builds a chain of futures, with the chain picked by mode. Mode 0 runs the source future through
 * a MeasurementAsyncFunction, then through the supplied function on the given executor, and then
 * through a final ChainedFutureFunction that is handed both intermediate futures. Any other mode
 * wraps the holder, function and executor into a single ChainedFutureFunction applied to the
 * source future. In both chains the last step is passed through zzxa.zzc before it is attached.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class ChainedAsyncCallable implements AsyncCallable {
	public final int mode;
	public final Object input;
	public final ListenableFuture future;
	public final AsyncFunction function;
	public final Executor executor;

	public ChainedAsyncCallable(Object input, ListenableFuture future, AsyncFunction function, Executor executor, int mode) {
		this.mode = mode;
		this.input = input;
		this.future = future;
		this.function = function;
		this.executor = executor;
	}

	@Override
	public final ListenableFuture call() {
		// Any mode other than 0 takes the default branch, so input must then be a
		// ConfigAsyncHolder or the cast throws ClassCastException.
		switch (mode) {
			case 0: {
				zzui zzuiInput = (zzui) input;

				final MeasurementAsyncFunction measurementFunction = new MeasurementAsyncFunction(zzuiInput, 0);

				// The direct executor runs this step on whichever thread completes the source
				// future; only the caller's function is moved to the caller's executor.
				final ListenableFuture first = Futures.transformAsync(future, measurementFunction, MoreExecutors.directExecutor());
				final ListenableFuture then = Futures.transformAsync(first, function, executor);
				// The final function is given references to both first and then, and it runs only
				// after then completes.
				return Futures.transformAsync(then, zzxa.zzc(new ChainedFutureFunction(zzuiInput, first, then, 0)), MoreExecutors.directExecutor());
			}

			default: {
				ConfigAsyncHolder holder = (ConfigAsyncHolder) input;
				final Executor executor = this.executor;
				final AsyncFunction function = this.function;

				return Futures.transformAsync(
					future,
					zzxa.zzc(new ChainedFutureFunction(holder, function, executor, 1)),
					MoreExecutors.directExecutor()
				);
			}
		}
	}
}
