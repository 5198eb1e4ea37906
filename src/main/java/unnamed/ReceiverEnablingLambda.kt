/*
 * Suspend lambda that enables or disables WorkManager's reschedule receiver. The suppression
 * allows access to library members that would otherwise be invisible. Each invoke builds a fresh
 * instance through create, which stores the Boolean argument in enabled, and then runs
 * invokeSuspend once on that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context

import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Enables or disables [RescheduleReceiver] according to the value it is invoked with.
 *
 * @property appContext the context used to change the component state
 */
class ReceiverEnablingLambda(
    @JvmField val appContext: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var enabled: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure passed into the coroutine before the component state is changed.
        result.getOrThrow()
        PackageManagerHelper.setComponentEnabled(
            appContext,
            RescheduleReceiver::class.java,
            enabled
        )
        return Unit
    }

    override fun create(
        enabled: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val lambda = ReceiverEnablingLambda(appContext, completion as Continuation<Any?>?)
        lambda.enabled = enabled as Boolean
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Invoke never changes this instance's own enabled flag, because it always works on the
        // new instance.
        return (create(p1 as Boolean, p2 as Continuation<*>) as ReceiverEnablingLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
