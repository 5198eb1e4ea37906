/*
 * A shared flow slot whose waiter moves between null for free, NONE for idle and a parked
 * continuation; allocation claims only a free slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES

class SuspendingFlowSlot : AbstractSharedFlowSlot<SlotRequest>() {
    @JvmField
    val waiter = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: SlotRequest): Boolean {
        // A non-null waiter means the slot is taken, so allocation fails.
        if (waiter.get() != null) return false
        waiter.set(NONE)
        return true
    }

    override fun freeLocked(flow: SlotRequest): Array<Continuation<Unit>?> {
        waiter.set(null)
        return EMPTY_RESUMES
    }

    // Parks the continuation while the slot is idle; any other state resumes it at once.
    suspend fun awaitValue() = suspendCancellableCoroutine<Unit> { c ->
        while (true) {
            val old = waiter.get()
            // If another thread changes waiter between the read and the compareAndSet, the loop
            // reads again rather than parking on a stale state.
            if (old == NONE) {
                if (waiter.compareAndSet(NONE, c)) return@suspendCancellableCoroutine
            } else {
                c.resume(Unit)
                return@suspendCancellableCoroutine
            }
        }
    }
}
