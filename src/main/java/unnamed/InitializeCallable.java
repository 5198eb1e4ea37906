/*
 * An AsyncCallable that runs an initialization step inside a tracing span. Under the shared
 * InitializationState's lock it claims that state's pending AsyncFunction list, applies each
 * function to an adapter over the state, and completes through ListCallbackFunction once all
 * resulting futures succeed. The span is attached to the resulting future and closed on both the
 * normal and the exceptional path.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzxd;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitializeCallable implements AsyncCallable {
    public List functions;
    public final zztp state;

    public InitializeCallable(zztp state) {
        this.state = state;
    }

    @Override
    public final ListenableFuture call() {
        InitializationState owner = (InitializationState) this.state;
        String valueOf = String.valueOf(owner.name);
        zzwi span = owner.tracer.zza("Initialize ".concat(valueOf), zzxd.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        ListenableFuture call;
        try {
            synchronized (owner.lock) {
                // The list is claimed only on the first call, and the state's list is replaced
                // with an empty one so no other caller takes the same work. Later calls on this
                // instance reuse the claimed list.
                if (this.functions == null) {
                    this.functions = owner.pendingFunctions;
                    owner.pendingFunctions = Collections.EMPTY_LIST;
                }
            }
            List arrayList = new ArrayList(this.functions.size());
            TaskListenableFutureAdapter adapter = new TaskListenableFutureAdapter(this.state);
            for (Object item : this.functions) {
                AsyncFunction function = (AsyncFunction) item;
                // A function that throws synchronously becomes a failed future, so whenAllSucceed
                // still gets one entry per function and fails as a whole.
                try {
                    arrayList.add(function.apply(adapter));
                } catch (Exception e) {
                    arrayList.add(Futures.immediateFailedFuture(e));
                }
            }
            // whenAllSucceed fails if any input fails. The combiner runs on the direct executor,
            // which is the thread that completes the last input.
            call = Futures.whenAllSucceed(arrayList).call(new ListCallbackFunction(8, this), MoreExecutors.directExecutor());
            span.zza(call);
        } catch (Throwable th) {
            // If closing the span also throws, that error is recorded as suppressed, so the
            // original exception is the one rethrown.
            try {
                span.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        span.close();
        return call;
    }
}
