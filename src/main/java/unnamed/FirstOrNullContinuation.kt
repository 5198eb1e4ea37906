/*
 * Keeps the state of a suspended firstOrNull call on a receive channel: its resume label, its last
 * result, and the channel and iterator that must outlive the suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

class FirstOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    var channelIterator: ChannelIterator<Any?>? = null

    var channel: ReceiveChannel<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resuming, so re-entering firstOrNull
        // below continues from label instead of starting a new call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enter firstOrNull's state machine with this continuation.
        @Suppress("UNCHECKED_CAST")
        return (ReceiveChannel<Any?>::firstOrNull as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
