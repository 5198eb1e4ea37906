/*
 * Turns a stored task into a ListenableFuture when call() runs, with mode choosing how. Mode 0
 * runs a Callable right away and wraps its result in an already-completed future. Mode 1 submits
 * the Callable through Guava's direct executor. Any other mode returns the task itself as the
 * future.
 */
package unnamed;

import android.os.UserManager;

import com.google.android.gms.internal.measurement.zzky;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

public final class AsyncCallableAdapter implements AsyncCallable {

    public final Object task;
    public final int mode;

    public AsyncCallableAdapter(int i, Object obj) {
        this.mode = i;
        this.task = obj;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        int i = this.mode;
        Object obj = this.task;
        switch (i) {
            case 0:
                // If the Callable throws, the exception leaves call() directly instead of becoming
                // a failed future.
                return Futures.immediateFuture(((Callable) obj).call());

            case 1:
                UserManager userManager = zzky.a;
                // The direct executor runs the Callable on the calling thread during submit, but
                // unlike mode 0 a thrown exception is captured in the returned future.
                return Futures.submit((Callable) obj, MoreExecutors.directExecutor());
        }

        return (ListenableFuture) obj;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return ((Callable) this.task).toString();
            default:
                return super.toString();
        }
    }
}
