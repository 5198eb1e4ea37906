/*
 * Adapts a coroutine dispatcher to Executor. Each task is dispatched when the dispatcher says
 * dispatch is needed under an empty context; otherwise it runs at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        boolean isDispatchNeeded = this.dispatcher.isDispatchNeeded(coroutineContext);
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        if (isDispatchNeeded) {
            coroutineDispatcher.dispatch(coroutineContext, runnable);
        } else {
            // Runs synchronously, so execute returns only after the task has finished.
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
