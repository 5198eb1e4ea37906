/*
 * Wraps a mutable shared flow as a SharedFlow that also reports itself as cancellable and fusible,
 * forwarding collection and the replay cache to the wrapped flow.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

/**
 * Read-only view of a shared flow that is bound to a job.
 */
public final class JobBoundSharedFlow implements SharedFlow, CancellableFlow, FusibleFlow {
    public final SharedFlow delegate;
    public final Job job;

    /**
     * The flow is stored only as a SharedFlow, so code holding this wrapper has no emit method to
     * call.
     */
    public JobBoundSharedFlow(MutableSharedFlow delegate, Job job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusion receives this wrapper rather than the inner flow, so a fused result keeps
        // collecting through it.
        return SharedFlowKt.fuseSharedFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final List getReplayCache() {
        return delegate.getReplayCache();
    }
}
