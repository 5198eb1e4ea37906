/*
 * A cache entry built on WeakCacheEntry that carries one timestamp and one pair of previous/next
 * links, and lends them to either the access-order queue or the write-order queue, as chosen by
 * variant at construction. Each getter and setter switches on variant. The matching queue reads or
 * writes the local fields, while calls for the other queue fall through to the WeakCacheEntry
 * versions. Because next, previous and time serve whichever queue the variant picks, one entry
 * keeps its own state for only one of the two queues.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class AccessOrWriteEntry extends WeakCacheEntry
{
    /**
     * Volatile, so a timestamp written by one thread is visible to readers that hold no lock; it
     * is the access time for variant 0 and the write time for variant 1.
     */
    public volatile long time;
    /**
     * Neighbour links in the single queue selected by variant; they are separate from the
     * hash-chain link passed to the constructor.
     */
    public CacheEntry next;
    public CacheEntry previous;
    // 0 keeps its own access-queue links and time, 1 its own write-queue links and time
    public final int variant;

    public AccessOrWriteEntry(ReferenceQueue queue, Object key, int hash, CacheEntry next, int variant)
    {
        // The constructor's next argument goes to the superclass as the chain link, not into
        // this.next, so a new entry starts with null queue links.
        super(hash, next, key, queue);
        this.variant = variant;
    }

    @Override
    public final long getAccessTime()
    {
        // Only variant 0 answers from local state; with variant 1, or any other value, the
        // superclass supplies the access time.
        switch (this.variant)
        {
            case 0:
                return this.time;
            default:
                return super.getAccessTime();
        }
    }

    @Override
    public final CacheEntry getNextInAccessQueue()
    {
        switch (this.variant)
        {
            case 0:
                return this.next;
            default:
                return super.getNextInAccessQueue();
        }
    }

    @Override
    public final CacheEntry getNextInWriteQueue()
    {
        // Write-queue methods mirror the access ones but match case 1, so a variant other than 0
        // or 1 sends every accessor to the superclass.
        switch (this.variant)
        {
            case 1:
                return this.next;
            default:
                return super.getNextInWriteQueue();
        }
    }

    @Override
    public final CacheEntry getPreviousInAccessQueue()
    {
        switch (this.variant)
        {
            case 0:
                return this.previous;
            default:
                return super.getPreviousInAccessQueue();
        }
    }

    @Override
    public final CacheEntry getPreviousInWriteQueue()
    {
        switch (this.variant)
        {
            case 1:
                return this.previous;
            default:
                return super.getPreviousInWriteQueue();
        }
    }

    @Override
    public final long getWriteTime()
    {
        switch (this.variant)
        {
            case 1:
                return this.time;
            default:
                return super.getWriteTime();
        }
    }

    @Override
    public final void setAccessTime(long time)
    {
        switch (this.variant)
        {
            case 0:
                this.time = time;
                return;
            default:
                super.setAccessTime(time);
                return;
        }
    }

    @Override
    public final void setNextInAccessQueue(CacheEntry next)
    {
        switch (this.variant)
        {
            case 0:
                this.next = next;
                return;
            default:
                super.setNextInAccessQueue(next);
                return;
        }
    }

    @Override
    public final void setNextInWriteQueue(CacheEntry next)
    {
        switch (this.variant)
        {
            case 1:
                this.next = next;
                return;
            default:
                super.setNextInWriteQueue(next);
                return;
        }
    }

    @Override
    public final void setPreviousInAccessQueue(CacheEntry previous)
    {
        switch (this.variant)
        {
            case 0:
                this.previous = previous;
                return;
            default:
                super.setPreviousInAccessQueue(previous);
                return;
        }
    }

    @Override
    public final void setPreviousInWriteQueue(CacheEntry previous)
    {
        switch (this.variant)
        {
            case 1:
                this.previous = previous;
                return;
            default:
                super.setPreviousInWriteQueue(previous);
                return;
        }
    }

    @Override
    public final void setWriteTime(long time)
    {
        switch (this.variant)
        {
            case 1:
                this.time = time;
                return;
            default:
                super.setWriteTime(time);
                return;
        }
    }
}
