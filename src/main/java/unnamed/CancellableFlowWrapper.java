/*
 * Exposes an upstream Flow as a CancellableFlow, wrapping the caller's collector in a
 * CollectorAdapter of kind 0 for each collection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CancellableFlowWrapper implements CancellableFlow {
    public final Flow upstream;

    public CancellableFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new CollectorAdapter(flowCollector, 0), continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later; any
        // finished result becomes Unit.
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
