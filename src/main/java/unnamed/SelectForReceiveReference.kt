/*
 * Exposes BufferedChannel's select registration for receive as a three-argument lambda. The
 * suppression allows its internal member to be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/** Function reference to [BufferedChannel.registerSelectForReceive]. */
object SelectForReceiveReference
{
    // Wrong argument types throw ClassCastException.
    val REGISTER_SELECT_FOR_RECEIVE = { channel: Any, select: Any, ignoredParam: Any? ->
        @Suppress("UNCHECKED_CAST")
        (channel as BufferedChannel<Any?>).registerSelectForReceive(select as SelectInstance<*>, ignoredParam)
    }
}
