/*
 * A set view over a backing map. The superclass is built with 4 and the owner, and each iterator
 * call returns a new iterator over that owner.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable extends EntrySetView2 {
   public final BackingMap owner;

   public WrappedIterable(BackingMap owner) {
      super(4, owner);
      this.owner = owner;
   }

   @Override
   public final Iterator iterator() {
      return new BackingMapIterator(this.owner);
   }
}
