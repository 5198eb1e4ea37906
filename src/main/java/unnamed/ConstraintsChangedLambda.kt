/*
 * Is a two-argument suspend lambda whose kind picks one of two bodies. invoke builds a fresh copy
 * through create and runs that copy's body at once, and neither body ever suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

import com.google.firebase.sessions.settings.SessionConfigs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Kind 0 logs a constraints change for the captured WorkSpec; any other kind returns the captured SessionConfigs.
@Suppress("UNCHECKED_CAST")
class ConstraintsChangedLambda(
    @JvmField val value: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The input argument is ignored. The captured value and kind are copied into a new instance
     * bound to the given completion, and the casts require kind 0 to hold a WorkSpec and any other
     * kind to hold a SessionConfigs.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> ConstraintsChangedLambda(value as WorkSpec, completion as Continuation<Any?>, 0)
            else -> ConstraintsChangedLambda(value as SessionConfigs, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p1 is only cast, never read: the result depends on the captured value, not on the
            // argument.
            0 -> (create(p1 as ConstraintsState, p2 as Continuation<*>) as ConstraintsChangedLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as SessionConfigs, p2 as Continuation<*>) as ConstraintsChangedLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // getOrThrow rethrows a failed resume before anything is logged.
                result.getOrThrow()
                val tag = ConstraintTrackingWorkerKt.a
                val workSpec = value as WorkSpec
                Logger.get().debug(tag, "Constraints changed for $workSpec")
                return Unit
            }

            else -> {
                result.getOrThrow()
                return value as SessionConfigs
            }
        }
    }
}
