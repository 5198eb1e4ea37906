/*
 * Holds toList's suspended state on a ReceiveChannel: the channel, iterator and lists kept across
 * suspensions, plus the resume result and label. invokeSuspend stores the result and flags the
 * label. It then calls toList again, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

/**
 * Continuation that resumes [toList] on a [ReceiveChannel].
 */
class ToListContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var resultList: List<*>? = null
    @JvmField
    var elements: List<*>? = null
    @JvmField
    var channel: ReceiveChannel<*>? = null
    @JvmField
    var iterator: ChannelIterator<*>? = null
    /**
     * The Result's raw value is stored unwrapped, so a failure is kept here as well.
     */
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        // The channel reference is cast to an untyped two-argument function so toList can be
        // called directly with this continuation.
        return (ReceiveChannel<Any?>::toList as (ReceiveChannel<*>?, Continuation<Any?>) -> Any?)(channel, this)
    }
}
