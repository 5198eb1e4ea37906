/*
 * Stores one timestamp and one pair of queue links in its own fields, and routes each accessor
 * either to them or to AbstractCacheEntry depending on the variant. A variant other than 0 or 1
 * keeps nothing locally, so every getter and setter goes to the superclass. Code that uses the
 * queue not chosen by the variant never touches these fields.
 */
package unnamed;

/**
 * Cache entry with a timestamp and queue links: variant 0 uses them for the access queue,
 * variant 1 for the write queue.
 */
public final class TimedCacheEntry extends AbstractCacheEntry {
    /**
     * Volatile, so a time written on one thread is seen by readers on other threads without
     * locking. The links are not volatile.
     */
    public volatile long time;
    /**
     * The same pair of links serves whichever queue the variant picks, so an entry never keeps
     * local links for both queues.
     */
    public CacheEntry nextNode;
    public CacheEntry previousNode;

    /**
     * Fixed at construction, so an entry never changes which time and which queue it tracks
     * itself.
     */
    public final int variant;

    public TimedCacheEntry(Object key, int hash, CacheEntry next, int variant) {
        // Key, hash and chain link go to the superclass. The time starts at 0 and both links start
        // as null until the setters run.
        super(key, hash, next);

        this.variant = variant;
    }

    @Override
    public long getAccessTime() {
        // For example, variant 1 returns the superclass's access time here, not the time field,
        // because that field holds its write time.
        switch (variant) {
            case 0:
                return time;
            default:
                return super.getAccessTime();
        }
    }

    @Override
    public CacheEntry getNextInAccessQueue() {
        switch (variant) {
            case 0:
                return nextNode;
            default:
                return super.getNextInAccessQueue();
        }
    }

    @Override
    public CacheEntry getNextInWriteQueue() {
        // Write-queue reads are local only for variant 1. Variant 0 and all other variants defer
        // to the superclass.
        switch (variant) {
            case 1:
                return nextNode;
            default:
                return super.getNextInWriteQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInAccessQueue() {
        switch (variant) {
            case 0:
                return previousNode;
            default:
                return super.getPreviousInAccessQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInWriteQueue() {
        switch (variant) {
            case 1:
                return previousNode;
            default:
                return super.getPreviousInWriteQueue();
        }
    }

    @Override
    public long getWriteTime() {
        switch (variant) {
            case 1:
                return time;
            default:
                return super.getWriteTime();
        }
    }

    @Override
    public void setAccessTime(long time) {
        // On variant 1, setting the access time never changes the time field, so getWriteTime
        // still returns the last written value.
        switch (variant) {
            case 0:
                this.time = time;
                break;
            default:
                super.setAccessTime(time);
        }
    }

    @Override
    public void setNextInAccessQueue(CacheEntry next) {
        switch (variant) {
            case 0:
                nextNode = next;
                break;
            default:
                super.setNextInAccessQueue(next);
        }
    }

    @Override
    public void setNextInWriteQueue(CacheEntry next) {
        switch (variant) {
            case 1:
                nextNode = next;
                break;
            default:
                super.setNextInWriteQueue(next);
        }
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntry previousNode) {
        switch (variant) {
            case 0:
                this.previousNode = previousNode;
                break;
            default:
                super.setPreviousInAccessQueue(previousNode);
        }
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntry previousNode) {
        switch (variant) {
            case 1:
                this.previousNode = previousNode;
                break;
            default:
                super.setPreviousInWriteQueue(previousNode);
        }
    }

    @Override
    public void setWriteTime(long time) {
        switch (variant) {
            case 1:
                this.time = time;
                break;
            default:
                super.setWriteTime(time);
        }
    }

}
