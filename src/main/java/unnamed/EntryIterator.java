/*
 * Yields immutable key-value entries from an array-backed view, visiting positions 0 up to the key
 * count fixed at construction and skipping positions whose value is null. Index starts at -1
 * because computeNext increments before reading; once it reaches size, endOfData ends iteration.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Maps;

import java.util.Map;

public final class EntryIterator extends AbstractIterator {
   public final AbstractArrayView source;
   public final int size;
   public int index = -1;

   public EntryIterator(AbstractArrayView source) {
      super();
      this.source = source;
      this.size = source.keys().size();
   }

   @Override
   public final Object computeNext() {
      int nextIndex = this.index;

      // Skips positions without a value.
      while(true) {
         ++nextIndex;
         this.index = nextIndex;
         if (nextIndex >= this.size) {
            return (Map.Entry)this.endOfData();
         }

         Object value = this.source.valueAt(this.index);
         if (value != null) {
            return Maps.immutableEntry(this.source.keys().keySet().asList().get(this.index), value);
         }

         nextIndex = this.index;
      }
   }
}
