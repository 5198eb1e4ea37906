/*
 * Gives a ReceiveChannel of nullable values a suspending indexOf for one element.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.indexOf

internal suspend fun ReceiveChannel<Any?>.indexOf(element: Any?): Int = indexOf(element)
