/*
 * Cache entry carrying the bookkeeping for ordering by access and by write: a timestamp plus
 * previous and next links for each of two doubly linked queues. Key, hash and the next entry in
 * its chain go to AbstractCacheEntry, and every accessor here only reads or writes one of these
 * fields.
 */
package unnamed;

public final class StrongAccessWriteEntry extends AbstractCacheEntry {

  /**
   * The timestamps are volatile so a value written by one thread is seen by readers on others; the
   * queue links are plain fields and carry no such guarantee.
   */
  public volatile long accessTime;
  public CacheEntry nextInAccessQueue;
  public CacheEntry previousInAccessQueue;
  public volatile long writeTime;
  public CacheEntry nextInWriteQueue;
  public CacheEntry previousInWriteQueue;

  public StrongAccessWriteEntry(Object key, int hash, CacheEntry next) {
    super(key, hash, next);
  }

  @Override
  public final long getAccessTime() {
    return accessTime;
  }

  @Override
  public final void setAccessTime(long time) {
    this.accessTime = time;
  }

  @Override
  public final CacheEntry getNextInAccessQueue() {
    return nextInAccessQueue;
  }

  @Override
  public final void setNextInAccessQueue(CacheEntry next) {
    this.nextInAccessQueue = next;
  }

  @Override
  public final CacheEntry getPreviousInAccessQueue() {
    return previousInAccessQueue;
  }

  @Override
  public final void setPreviousInAccessQueue(CacheEntry previous) {
    this.previousInAccessQueue = previous;
  }

  @Override
  public final long getWriteTime() {
    return writeTime;
  }

  @Override
  public final void setWriteTime(long time) {
    this.writeTime = time;
  }

  @Override
  public final CacheEntry getNextInWriteQueue() {
    return nextInWriteQueue;
  }

  @Override
  public final void setNextInWriteQueue(CacheEntry next) {
    this.nextInWriteQueue = next;
  }

  @Override
  public final CacheEntry getPreviousInWriteQueue() {
    return previousInWriteQueue;
  }

  @Override
  public final void setPreviousInWriteQueue(CacheEntry previous) {
    this.previousInWriteQueue = previous;
  }
}
