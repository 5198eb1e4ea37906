/*
 * Cache segment with its own reference queue. cleanUp hands the queue to processReferenceQueue,
 * drainQueue empties it, and self returns this instance.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleaner extends CacheSegmentBase {
    /**
     * Each segment has its own queue, so only this segment's cleanUp or drainQueue consume
     * references enqueued here.
     */
    public final ReferenceQueue queue = new ReferenceQueue();

    public ReferenceCleaner(com.google.common.collect.n0 map, int segmentCapacity) {
        super(map, segmentCapacity);
    }

    // Discards pending references without processing them.
    @Override
    public final void drainQueue() {
        while (this.queue.poll() != null) {}
    }

    @Override
    public final void cleanUp() {
        processReferenceQueue(this.queue);
    }

    @Override
    public final CacheSegmentBase self() {
        return this;
    }
}
