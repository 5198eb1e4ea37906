/*
 * A buffered channel tied to one broadcast and sized to that broadcast's capacity, which removes
 * itself from the broadcast's subscribers when it is cancelled.
 */
package unnamed;

import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.channels.BroadcastChannelImpl;
import kotlinx.coroutines.channels.BufferedChannel;

/**
 * A subscribed client-side channel.
 */
public final class BroadcastSubscriptionChannel extends BufferedChannel {
    public final BroadcastChannelImpl broadcast;

    public BroadcastSubscriptionChannel(BroadcastChannelImpl broadcast) {
        // Capacity is copied from the broadcast, so this subscriber buffers as much as the
        // broadcast is configured for.
        super(broadcast.getCapacity(), null, 2, null);
        this.broadcast = broadcast;
    }

    // Unsubscribes from the broadcast under its lock before cancelling.
    @Override
    public final boolean cancelImpl$kotlinx_coroutines_core(Throwable cause) {
        BroadcastChannelImpl broadcast = this.broadcast;
        Lock lock = broadcast.r;
        // Removal and cancellation both run while the broadcast's lock is held, so other holders
        // of that lock see both steps together; finally releases the lock even if cancellation
        // throws.
        lock.lock();
        try {
            BroadcastChannelImpl._access$removeSubscriber(broadcast, this);
            return super.cancelImpl$kotlinx_coroutines_core(cause);
        } finally {
            lock.unlock();
        }
    }
}
