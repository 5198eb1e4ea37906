/*
 * Wraps a FlowCollector so that each emitted value is delivered under a given coroutine context.
 * The thread-context elements of that context are computed once at construction and reused for
 * every emit. Values reach the downstream collector through a ContextPreservingCollector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ContextFlowCollector<T> implements FlowCollector<T> {
    public final ContextPreservingCollector channelCollector;
    public final CoroutineContext context;
    public final Object threadContext;

    public ContextFlowCollector(FlowCollector<? super T> flowCollector, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.threadContext = ThreadContextKt.threadContextElements(coroutineContext);
        this.channelCollector = new ContextPreservingCollector(flowCollector, null, 1);
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // Runs the inner collector under the stored context without dispatching. If that call
        // suspends, the COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends
        // too; otherwise emit completes with Unit.
        Object withContextUndispatched = ChannelFlowKt.withContextUndispatched(this.context, value, this.threadContext, this.channelCollector, continuation);
        return withContextUndispatched == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? withContextUndispatched : Unit.INSTANCE;
    }
}
