/*
 * Keeps cache entries in a circular doubly linked list threaded through the entries themselves,
 * around a sentinel head that holds no data. Mode 0 follows each CacheEntry's access-queue links,
 * and every other mode follows its write-queue links, so one entry can sit in both kinds of queue
 * at once. An entry whose next link is NullEntry.INSTANCE counts as not queued: remove and clear
 * set its links to that marker, and contains tests for it. offer appends just before head, and
 * peek and poll take head's successor, so entries leave in the order they were last offered.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.logging.Logger;

public final class CacheEntryQueue extends AbstractQueue
{

    /**
     * Unlinks every entry one by one instead of only resetting head. This leaves each entry's own
     * links at NullEntry.INSTANCE, so a later contains on it returns false.
     */
    @Override
    public final void clear()
    {
        switch(mode)
        {
        case 0: // '\0'
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry2 = accessqueueentry.nextEntry;
            do
            {
                if(cacheentry2 == accessqueueentry)
                    break;
                // The successor must be read before the links are reset, or the walk would lose
                // its way forward.
                CacheEntry cacheentry3 = cacheentry2.getNextInAccessQueue();
                Logger logger = com.google.common.cache.e.B;
                cacheentry2.setNextInAccessQueue(NullEntry.INSTANCE);
                cacheentry2.setPreviousInAccessQueue(NullEntry.INSTANCE);
                cacheentry2 = cacheentry3;
            } while(true);
            // With every entry detached, head is linked to itself, which is the empty state
            // isEmpty checks for.
            accessqueueentry.nextEntry = accessqueueentry;
            accessqueueentry.previousEntry = accessqueueentry;
            break;

        // Same walk, over the write-queue links, for every mode other than 0.
        default:
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry = writequeueentry.nextEntry;
            do
            {
                if(cacheentry == writequeueentry)
                    break;
                CacheEntry cacheentry1 = cacheentry.getNextInWriteQueue();
                Logger logger = com.google.common.cache.e.B;
                cacheentry.setNextInWriteQueue(NullEntry.INSTANCE);
                cacheentry.setPreviousInWriteQueue(NullEntry.INSTANCE);
                cacheentry = cacheentry1;
            } while(true);
            writequeueentry.nextEntry = writequeueentry;
            writequeueentry.previousEntry = writequeueentry;
            break;
        }
    }

    /**
     * Answers in constant time from the entry's own link rather than by scanning, so any entry
     * whose next link is not NullEntry.INSTANCE counts as present. A non-CacheEntry argument makes
     * the cast throw.
     */
    @Override
    public final boolean contains(Object obj)
    {
        switch(mode)
        {
        default:
            return ((CacheEntry)obj).getNextInWriteQueue() != NullEntry.INSTANCE;
        case 0: // '\0'
            return ((CacheEntry)obj).getNextInAccessQueue() != NullEntry.INSTANCE;
        }
    }

    /**
     * A sentinel that points at itself means there are no entries; the constructor and clear set
     * this state.
     */
    @Override
    public final boolean isEmpty()
    {
        switch(mode)
        {
        case 0: // '\0'
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            return accessqueueentry.nextEntry == accessqueueentry;

        default:
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            return writequeueentry.nextEntry == writequeueentry;
        }
    }

    /**
     * Starts from the first entry after head, or from null when the queue is empty. The last
     * QueueIterator argument is 0 for mode 0 and 1 for every other mode, matching the links used
     * here.
     */
    @Override
    public final Iterator iterator()
    {
        switch(mode)
        {
        case 0: // '\0'
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry = accessqueueentry.nextEntry;
            if(cacheentry == accessqueueentry)
                cacheentry = null;
            return new QueueIterator(this, cacheentry, 0);

        default:
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry1 = writequeueentry.nextEntry;
            if(cacheentry1 == writequeueentry)
                cacheentry1 = null;
            return new QueueIterator(this, cacheentry1, 1);
        }
    }

    /**
     * Unlinks the entry from wherever it stands, then appends it before head, so offering an entry
     * that is already queued moves it to the tail instead of adding it twice. For example, A,B,C
     * followed by offer(A) gives B,C,A. Always returns true.
     */
    @Override
    public final boolean offer(Object obj)
    {
        int i = mode;
        AbstractReferenceEntry abstractreferenceentry = head;
        switch(i)
        {
        default:
            CacheEntry cacheentry1 = (CacheEntry)obj;

            CacheEntry cacheentry = cacheentry1.getPreviousInWriteQueue();

            CacheEntry cacheentry2 = cacheentry1.getNextInWriteQueue();

            Logger logger = com.google.common.cache.e.B;

            // Joins the entry's old neighbours, closing the gap it leaves.
            cacheentry.setNextInWriteQueue(cacheentry2);

            cacheentry2.setPreviousInWriteQueue(cacheentry);

            QueueHeadEntry writequeueentry = (QueueHeadEntry)abstractreferenceentry;

            // head.previousEntry is the tail; the entry is spliced in between it and head and
            // becomes the new tail.
            CacheEntry cacheentry4 = writequeueentry.previousEntry;
            cacheentry4.setNextInWriteQueue(cacheentry1);
            cacheentry1.setPreviousInWriteQueue(cacheentry4);
            cacheentry1.setNextInWriteQueue(writequeueentry);
            writequeueentry.previousEntry = cacheentry1;
            break;
        case 0: // '\0'
            CacheEntry cacheentry3 = (CacheEntry)obj;
            CacheEntry referenceentry = cacheentry3.getPreviousInAccessQueue();
            CacheEntry referenceentry1 = cacheentry3.getNextInAccessQueue();
            Logger logger1 = com.google.common.cache.e.B;
            referenceentry.setNextInAccessQueue(referenceentry1);
            referenceentry1.setPreviousInAccessQueue(referenceentry);
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)abstractreferenceentry;
            CacheEntry referenceentry2 = accessqueueentry.previousEntry;

            referenceentry2.setNextInAccessQueue(cacheentry3);
            cacheentry3.setPreviousInAccessQueue(referenceentry2);
            cacheentry3.setNextInAccessQueue(accessqueueentry);
            accessqueueentry.previousEntry = cacheentry3;

            break;
        }
        return true;
    }

    /**
     * Returns head's successor, which is the entry offered longest ago, without unlinking it, or
     * null when the queue is empty. Both branches read the same head field, so the result does not
     * depend on mode.
     */
    @Override
    public final Object peek()
    {
        switch(mode)
        {
        default:
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry1 = accessqueueentry.nextEntry;
            if(cacheentry1 == accessqueueentry)
                cacheentry1 = null;
            return cacheentry1;

        case 0: // '\0'
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry = writequeueentry.nextEntry;
            if(cacheentry == writequeueentry)
                cacheentry = null;
            return cacheentry;
        }
    }

    /**
     * Takes the first entry through remove, so its links end up as NullEntry.INSTANCE and contains
     * then reports false for it. Returns null when the queue is empty.
     */
    @Override
    public final Object poll()
    {
        CacheEntry cacheentry;
        switch(mode)
        {
        case 0: // '\0'
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            cacheentry = writequeueentry.nextEntry;

            if(cacheentry == writequeueentry)
                cacheentry = null;
            else
                remove(cacheentry);
            break;

        default:
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry1 = accessqueueentry.nextEntry;
            if(cacheentry1 == accessqueueentry)
                cacheentry1 = null;
            else
                remove(cacheentry1);
            cacheentry = cacheentry1;
            break;
        }
        return cacheentry;
    }

    /**
     * Splices the entry out by joining its neighbours, then resets both of its own links to
     * NullEntry.INSTANCE. Returns true only when the successor read before unlinking was not
     * NullEntry.INSTANCE, which is the same test contains uses.
     */
    @Override
    public final boolean remove(Object obj)
    {
        int i = mode;
        boolean flag2 = false;
        boolean flag1 = false;

        switch(i)
        {
        default:
            CacheEntry cacheentry;
            CacheEntry cacheentry1;

            CacheEntry cacheentry3 = (CacheEntry)obj;

            cacheentry = cacheentry3.getPreviousInWriteQueue();

            cacheentry1 = cacheentry3.getNextInWriteQueue();

            Logger logger = com.google.common.cache.e.B;

            cacheentry.setNextInWriteQueue(cacheentry1);
            cacheentry1.setPreviousInWriteQueue(cacheentry);

            cacheentry3.setNextInWriteQueue(NullEntry.INSTANCE);
            cacheentry3.setPreviousInWriteQueue(NullEntry.INSTANCE);

            if(cacheentry1 != NullEntry.INSTANCE)
                flag2 = true;
            flag1 = flag2;

            break;

        case 0: // '\0'
            CacheEntry cacheentry4 = (CacheEntry)obj;
            CacheEntry cacheentry2 = cacheentry4.getPreviousInAccessQueue();

            CacheEntry cacheentry5 = cacheentry4.getNextInAccessQueue();

            Logger logger1 = com.google.common.cache.e.B;

            cacheentry2.setNextInAccessQueue(cacheentry5);
            cacheentry5.setPreviousInAccessQueue(cacheentry2);

            cacheentry4.setNextInAccessQueue(NullEntry.INSTANCE);
            cacheentry4.setPreviousInAccessQueue(NullEntry.INSTANCE);

            if(cacheentry5 != NullEntry.INSTANCE)
               flag1 = true;
            break;
        }
        return flag1;
    }

    /**
     * Counts by walking the whole ring from head's successor back to head, so the cost grows with
     * the length. For example, head→A→B→head gives 2.
     */
    @Override
    public final int size()
    {
        switch(mode)
        {
        default:
            int i = 0;
            QueueHeadEntry writequeueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry = writequeueentry.nextEntry;

            for(; cacheentry != writequeueentry; i++)
                cacheentry = cacheentry.getNextInWriteQueue();

            return i;

        case 0: // '\0'
            int j = 0;
            QueueHeadEntry accessqueueentry = (QueueHeadEntry)head;
            CacheEntry cacheentry1 = accessqueueentry.nextEntry;

            for(; cacheentry1 != accessqueueentry; j++)
                cacheentry1 = cacheentry1.getNextInAccessQueue();

            return j;
        }
    }

    /**
     * 0 selects the access-queue links in every method; any other value selects the write-queue
     * links.
     */
    public final int mode;
    /**
     * Sentinel of the ring: nextEntry is the first entry and previousEntry the last. peek, poll
     * and the walks never return it.
     */
    public final AbstractReferenceEntry head;

    /**
     * Starts with the sentinel linked to itself, the empty state. Type 1 gets QueueHeadEntry(1);
     * every other type, 0 included, gets QueueHeadEntry(0).
     */
    public CacheEntryQueue(int type) {
        super();
        mode = type;

        switch(type) {

            default:
                QueueHeadEntry accessentry = new QueueHeadEntry(0);
                accessentry.nextEntry = accessentry;
                accessentry.previousEntry = accessentry;
                head = accessentry;
            break;

            case 1: // '\001'
                QueueHeadEntry writeentry = new QueueHeadEntry(1);
                writeentry.nextEntry = writeentry;
                writeentry.previousEntry = writeentry;
                head = writeentry;
            break;
        }

    }
}
