/*
 * Keeps the result, state label and error of a suspended SuspendingAction.perform call, and
 * re-enters perform with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the state of a suspended [SuspendingAction.perform] call. */
class ResumableContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var error: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the high bit while the lower bits keep the state.
        this.label = this.label or Int.MIN_VALUE
        return SuspendingAction.perform(null, null, null, this)
    }
}
