/*
 * Runs a broadcast's handling as a coroutine in the given scope, handing it the receiver's goAsync
 * pending result and the intent.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class BroadcastReceiverAction(
   @JvmField val scope: CoroutineScope,
   @JvmField val action: Function3<*, *, *, Any?>
) : Function2<BroadcastReceiver, Intent, Unit> {
    override operator fun invoke(broadcastReceiver: BroadcastReceiver, intent: Intent) {
        // ATOMIC start keeps cancellation from stopping the coroutine before it begins, so the
        // pending result reaches ReceiverCoroutine.
        scope.launch(
            start = CoroutineStart.ATOMIC,
            block = ReceiverCoroutine(action, broadcastReceiver.goAsync(), intent, null, 1))
    }
}
