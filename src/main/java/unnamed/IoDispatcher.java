/*
 * A coroutine dispatcher that prints as Dispatchers.IO and runs every task on the shared
 * DefaultScheduler instead of a pool of its own. Plain dispatch and yield dispatch pass the same
 * true flag and differ only in the last flag. A limited-parallelism request at or above the
 * scheduler's maximum pool size returns this dispatcher, possibly named, since no further limit
 * would apply.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Passes true for the last flag, which dispatch leaves false.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // Rejects a parallelism below 1 before any view is built.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // For example, a request of MAX_POOL_SIZE or more returns this dispatcher itself. A
        // request of 4 gets a limited view from the superclass.
        return parallelism >= TasksKt.MAX_POOL_SIZE ? LimitedDispatcherKt.namedOrThis(this, name) : super.limitedParallelism(parallelism, name);
    }

    public String toString() {
        return "Dispatchers.IO";
    }
}
