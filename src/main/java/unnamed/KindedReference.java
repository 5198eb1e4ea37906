/*
 * A queued entry reference that also carries an integer kind. copyWith creates a new reference for
 * another queue, value or entry and passes the same kind along, so the kind survives copying.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class KindedReference extends EntryReference {
   public final int kind;

   public KindedReference(int kind, CacheEntry entry, Object value, ReferenceQueue queue) {
      super(queue, value, entry);
      this.kind = kind;
   }

   @Override
   public final int getKind() {
      return this.kind;
   }

   @Override
   public final ValueReference copyWith(ReferenceQueue queue, Object value, CacheEntry entry) {
      return new KindedReference(this.kind, entry, value, queue);
   }
}
