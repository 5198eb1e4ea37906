/*
 * Runs block as a two-state suspend lambda whose only input is its continuation. invoke makes a
 * fresh copy bound to the given continuation and starts it with a successful Unit result.
 * invokeSuspend then moves from label 0 to 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda that invokes [block] with its own continuation.
 */
class SuspendBlockLambda(
    @JvmField val block: Function1<Any?, Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SuspendBlockLambda(block, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call creates a new instance, so its label starts at 0 and this object's state stays
     * unchanged.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // label is advanced before block runs, so a resume after suspension enters state 1
                // instead of calling block again.
                label = 1
                val value = block.invoke(this)
                // On suspension the marker is passed up; the later resume reaches state 1, which
                // returns block's value or rethrows its failure.
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            1 -> {
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
