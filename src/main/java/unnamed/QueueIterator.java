/*
 * Walks linked cache entries from a first entry, following the access link or the write link
 * depending on the kind. The queue's head works as a sentinel. When the next link points back to
 * it, computeNext returns null, and AbstractSequentialIterator treats that as the end.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

import java.util.AbstractQueue;

/** Iterates over the entries of an access queue (kind 0) or a write queue (any other kind). */
public final class QueueIterator extends AbstractSequentialIterator<CacheEntry> {
  public final AbstractQueue queue;
  public final int queueKind;

  public QueueIterator(AbstractQueue queue, CacheEntry first, int queueKind) {
    super(first);
    this.queueKind = queueKind;
    this.queue = queue;
  }

  @Override
  public CacheEntry computeNext(CacheEntry previous) {
    switch(queueKind) {
      case 0: {
      	CacheEntry next = previous.getNextInAccessQueue();

        return (next == ((EntryQueue) queue).head) ? null : next;
      }
      default: {
      	CacheEntry next = previous.getNextInWriteQueue();
        return (next == ((EntryQueue) queue).head) ? null : next;
      }
    }
  }
}
