/*
 * Captures a SharedFlowImpl together with an emitter's slot id, its value and its suspended
 * continuation, so that a later dispose can ask the flow to cancel that emitter.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Handle that cancels a suspended emitter of a {@link SharedFlowImpl} when disposed.
 */
public final class EmitterDisposable implements DisposableHandle {
    public final CancellableContinuationImpl continuation;
    public final SharedFlowImpl flow;
    public final long slotId;
    public final Object value;

    public EmitterDisposable(SharedFlowImpl flow, long slotId, Object value, CancellableContinuationImpl continuation) {
        this.flow = flow;
        this.slotId = slotId;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        // Passes the whole handle rather than single fields, so the flow receives the slot id,
        // value and continuation together.
        SharedFlowImpl._access$cancelEmitter(flow, this);
    }
}
