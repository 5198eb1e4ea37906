/*
 * Cache segment that owns a ReferenceQueue: drainQueue discards every queued reference, and
 * attachQueue passes the queue to the base class's drainReferenceQueue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueCache extends CacheSegmentBase {
    public final ReferenceQueue referenceQueue;

    public ReferenceQueueCache(com.google.common.collect.n0 builder, int initialCapacity) {
        super(builder, initialCapacity);
        this.referenceQueue = new ReferenceQueue();
    }

    @Override
    public final void drainQueue() {
        // poll returns null once the queue is empty, which ends the loop; the polled references
        // are dropped.
        while (this.referenceQueue.poll() != null) {
        }
    }

    @Override
    public final void attachQueue() {
        this.drainReferenceQueue(this.referenceQueue);
    }

    @Override
    public final CacheSegmentBase asCache() {
        // Returns this same instance, with no wrapper.
        return this;
    }
}
