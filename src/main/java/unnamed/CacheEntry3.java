/*
 * Cache entry that adds timing and ordering to WeakCacheEntry: it keeps a last access time and a
 * last write time, and it sits in two doubly linked chains at once, one by access and one by
 * write. Each chain has its own pair of next and previous links. The overrides only get and set
 * these fields, so the caller must keep the chains consistent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class CacheEntry3
  extends WeakCacheEntry
{
  /**
   * Volatile, as is writeTime, so a time set on one thread is seen by other threads without a
   * lock.
   */
  public volatile long accessTime;
  public CacheEntry nextInAccessQueue;
  public CacheEntry previousInAccessQueue;
  public CacheEntry nextInWriteQueue;
  public CacheEntry previousInWriteQueue;
  public volatile long writeTime;

  @Override
  public final long getAccessTime()
  {
    return this.accessTime;
  }

  @Override
  public final void setAccessTime(long time)
  {
    this.accessTime = time;
  }

  @Override
  public final CacheEntry getNextInAccessQueue()
  {
    return this.nextInAccessQueue;
  }

  @Override
  public final void setNextInAccessQueue(CacheEntry next)
  {
    this.nextInAccessQueue = next;
  }

  @Override
  public final CacheEntry getPreviousInAccessQueue()
  {
    return this.previousInAccessQueue;
  }

  @Override
  public final void setPreviousInAccessQueue(CacheEntry previous)
  {
    this.previousInAccessQueue = previous;
  }

  @Override
  public final long getWriteTime()
  {
    return this.writeTime;
  }

  @Override
  public final void setWriteTime(long time)
  {
    this.writeTime = time;
  }

  @Override
  public final CacheEntry getNextInWriteQueue()
  {
    return this.nextInWriteQueue;
  }

  @Override
  public final void setNextInWriteQueue(CacheEntry next)
  {
    this.nextInWriteQueue = next;
  }

  @Override
  public final CacheEntry getPreviousInWriteQueue()
  {
    return this.previousInWriteQueue;
  }

  @Override
  public final void setPreviousInWriteQueue(CacheEntry previous)
  {
    this.previousInWriteQueue = previous;
  }

  /**
   * Hash, next entry, key and reference queue go straight to WeakCacheEntry; the links start null
   * and both times start at 0.
   */
  public CacheEntry3(int hash, CacheEntry next, Object k, ReferenceQueue referenceQueue)
  {
    super(hash, next, k, referenceQueue);
  }
}
