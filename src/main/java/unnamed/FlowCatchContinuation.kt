/*
 * Resumes FlowKt.catchImpl after it suspends, keeping its label, a captured ref and the latest
 * result between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowKt

class FlowCatchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var ref: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // stores the unboxed result value
        this.result = result.value
        // Setting the sign bit of label tells catchImpl that this is a resumption rather than a
        // fresh call.
        this.label = label or Int.MIN_VALUE
        return FlowKt.catchImpl(
            null,
            null,
            this
        )
    }
}
