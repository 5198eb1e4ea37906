/*
 * Reads the source channel in order and passes each element with its zero-based position to the
 * transform. For type 0 it sends the element itself when the result is true; for any other type it
 * sends the transform's result.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class IndexedChannelProducer(
    private val producerType: Int,
    private val sourceChannel: ReceiveChannel<Any?>,
    private val transform: suspend (Int, Any?) -> Any?
) {
    // Type 0 forwards the elements whose indexed predicate holds; any other type forwards the transformed value.
    suspend fun ProducerScope<Any?>.produce() {
        var index = 0
        for (current in sourceChannel) {
            val result = transform(index, current)
            when (producerType) {
                // A non-Boolean result throws ClassCastException here.
                0 -> localSend(current, this) { result as Boolean }
                else -> localSend(this) { result }
            }
            // Counts every element, whether it was sent or not.
            index = index + 1
        }
    }

    private suspend inline fun localSend(
        value: Any?,
        scope: ProducerScope<Any?>,
        predicate: () -> Boolean
    ) {
        if (predicate()) {
            scope.send(value)
        }
    }

    private suspend inline fun localSend(
        scope: ProducerScope<Any?>,
        value: () -> Any?
    ) {
        scope.send(value())
    }
}
