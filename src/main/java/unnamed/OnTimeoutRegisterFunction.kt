/*
 * Registers a select timeout clause through a function reference to TimeoutClause.register, shared
 * as REGISTER. invoke casts its first two arguments to the clause and the select instance and
 * ignores the third. A non-positive timeout selects during registration. Otherwise a delayed
 * action is scheduled through the context's Delay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.`OnTimeout$register$$inlined$Runnable$1`
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl

class OnTimeoutRegisterFunction(p0: Int, owner: Class<*>, name: String, signature: String, p4: Int)
    : FunctionReferenceImpl(p0, owner, name, signature, p4), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(clause: Any?, instance: Any?, p2: Any?): Any {
        val timeoutClause = clause as TimeoutClause
        val selectInstance = instance as SelectInstance<*>
        val timeMillis = timeoutClause.timeMillis
        if (timeMillis <= 0L) {
            // A non-positive timeout selects the clause immediately
            selectInstance.selectInRegistrationPhase(Unit)
        } else {
            val action = `OnTimeout$register$$inlined$Runnable$1`(selectInstance, timeoutClause)
            // The cast requires a SelectImplementation, which supplies the context and
            // disposeOnCompletion used below.
            val implementation = selectInstance as SelectImplementation<*>
            val context = implementation.context
            // The timeout handle is disposed when the select completes, so a pending timer is
            // dropped if another clause wins first.
            implementation.disposeOnCompletion(context.delay.invokeOnTimeout(timeMillis, action, context))
        }
        return Unit
    }
    companion object {
        @JvmField
        val REGISTER = OnTimeoutRegisterFunction(3, TimeoutClause::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
