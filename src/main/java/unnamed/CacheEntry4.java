/*
 * Cache entry that keeps one pair of queue links itself and hands all other state to
 * AbstractReferenceEntry. The variant fixed at construction picks which queue those links serve.
 * Variant 0 keeps access-queue links, pins the access time at Long.MAX_VALUE and drops access-time
 * updates; variant 1 does the same for the write queue and write time. Both variants share
 * nextEntry and previousEntry, so an instance links into only one queue itself. Calls for the
 * other queue, and every call for any other variant, go to the superclass.
 */
package unnamed;

public final class CacheEntry4 extends AbstractReferenceEntry {

    /**
     * Successor in whichever queue the variant selects; it stays null until a matching setNext
     * call stores a value.
     */
    public CacheEntry nextEntry;
    public CacheEntry previousEntry;

    /**
     * The variant decides behavior for the entry's whole lifetime; any value other than 0 or 1
     * makes every override defer to the superclass.
     */
    public CacheEntry4(int variant) {
        this.variant = variant;
    }

    private final void ignoreAccessTime(long time) {
    }

    private final void ignoreWriteTime(long time) {
    }

    @Override
    public long getAccessTime() {
        // Variant 0 reports Long.MAX_VALUE whatever time was passed in, because setAccessTime
        // stores nothing for that variant.
        switch (variant) {
            case 0:
                return Long.MAX_VALUE;
            default:
                return super.getAccessTime();
        }
    }

    @Override
    public CacheEntry getNextInAccessQueue() {
        switch (variant) {
            case 0:
                return this.nextEntry;
            default:
                return super.getNextInAccessQueue();
        }
    }

    @Override
    public CacheEntry getNextInWriteQueue() {
        switch (variant) {
            case 1:
                return this.nextEntry;
            default:
                return super.getNextInWriteQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInAccessQueue() {
        switch (variant) {
            case 0:
                return this.previousEntry;
            default:
                return super.getPreviousInAccessQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInWriteQueue() {
        switch (variant) {
            case 1:
                return this.previousEntry;
            default:
                return super.getPreviousInWriteQueue();
        }
    }

    @Override
    public long getWriteTime() {
        switch (variant) {
            case 1:
                return Long.MAX_VALUE;
            default:
                return super.getWriteTime();
        }
    }

    @Override
    public void setAccessTime(long time) {
        // For variant 0 the time is discarded, so getAccessTime keeps returning Long.MAX_VALUE.
        switch (variant) {
            case 0:
                return;
            default:
                super.setAccessTime(time);
        }
    }

    @Override
    public void setNextInAccessQueue(CacheEntry next) {
        switch (variant) {
            case 0:
                this.nextEntry = next;
                break;
            default:
                super.setNextInAccessQueue(next);
        }
    }

    @Override
    public void setNextInWriteQueue(CacheEntry next) {
        // Variant 1 stores into the same nextEntry field that variant 0 uses for the access queue.
        switch (variant) {
            case 1:
                this.nextEntry = next;
                break;
            default:
                super.setNextInWriteQueue(next);
        }
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntry previous) {
        switch (variant) {
            case 0:
                this.previousEntry = previous;
                break;
            default:
                super.setPreviousInAccessQueue(previous);
        }
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntry previous) {
        switch (variant) {
            case 1:
                this.previousEntry = previous;
                break;
            default:
                super.setPreviousInWriteQueue(previous);
        }
    }

    @Override
    public void setWriteTime(long time) {
        switch (variant) {
            case 1:
                return;
            default:
                super.setWriteTime(time);
        }
    }

    /**
     * Selector read by every override: 0 means access-queue links, 1 means write-queue links.
     */
    public final int variant;
}
