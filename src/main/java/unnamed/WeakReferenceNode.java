/*
 * Cache entry that keeps a fixed link to the next entry; the value, hash and queue go to the base
 * class.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakReferenceNode extends CacheEntry2 {
   public final CacheEntry2 next;

   public WeakReferenceNode(ReferenceQueue queue, Object value, int hash, CacheEntry2 next) {
      super(hash, value, queue);
      this.next = next;
   }

   public final HashEntry getNext() {
      return this.next;
   }
}
