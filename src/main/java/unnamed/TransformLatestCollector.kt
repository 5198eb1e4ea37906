/*
 * Acts as the upstream collector for transformLatest: every value replaces the running transform,
 * so downstream only receives output from the newest value. jobRef is the state shared between
 * emits, and a null element skips the cancel step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class TransformLatestCollector(
    @JvmField val jobRef: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val flow: ChannelFlowTransformLatest<Any?, Any?>,
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(block: Any?) {
        // Cancel the previous transform and wait for it before starting the next one
        val previous = jobRef.element
        if (previous != null) {
            previous.cancel(ChildCancelledException())
            previous.join()
        }
        // UNDISPATCHED runs the new block in this emit's thread until it first suspends.
        jobRef.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = TransformLatestBlock(flow, downstream, block, null)
        )
    }
}
