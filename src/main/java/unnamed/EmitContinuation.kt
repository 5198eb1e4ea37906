package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes by calling emit() on its collector again */
class EmitContinuation(
        val flow: FlowEmitter,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so the stored label in the lower bits is kept.
        label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
