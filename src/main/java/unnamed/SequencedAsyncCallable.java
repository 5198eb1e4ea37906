/*
 * Wraps an AsyncCallable so it can start at most once. call atomically moves the shared state from
 * NOT_RUN to STARTED and runs the wrapped callable only if that swap succeeds. If the state
 * already held anything else, the caller gets a cancelled future instead. toString shows the
 * wrapped callable.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.m0;

import java.util.concurrent.atomic.AtomicReference;

public final class SequencedAsyncCallable implements AsyncCallable {
    public final AsyncCallable callable;
    public final m0 state;

    public SequencedAsyncCallable(m0 m0Var, AsyncCallable asyncCallable) {
        this.state = m0Var;
        this.callable = asyncCallable;
    }

    @Override
    public final String toString() {
        return this.callable.toString();
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() throws Exception {
        int i = m0.j;
        AtomicReference atomicReference = this.state;
        // With concurrent calls, compareAndSet lets exactly one caller through; every other caller
        // gets a cancelled future without running the callable.
        if (!atomicReference.compareAndSet(ExecutionSequencer.RunningState.NOT_RUN, ExecutionSequencer.RunningState.STARTED)) {
            return Futures.immediateCancelledFuture();
        }
        return this.callable.call();
    }
}
