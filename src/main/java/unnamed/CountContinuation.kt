package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.count

/**
 * Counts the elements received from the channel until it is closed.
 */
internal suspend fun ReceiveChannel<*>.countChannel(): Int = count()
