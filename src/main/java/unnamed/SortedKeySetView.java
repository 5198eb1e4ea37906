/*
 * Exposes the keys of a filtered sorted map as a SortedSet. Ordering, endpoints and range views
 * are all taken from that map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedKeySetView extends MapKeySetBase implements SortedSet {
   public final FilteredSortedMap map;

   public SortedKeySetView(FilteredSortedMap map) {
      super(map, 2);
      this.map = map;
   }

   public final Comparator comparator() {
      // Order comes from the backing map's comparator, so null here means the keys' natural order.
      return ((SortedMap)this.map.backingMap).comparator();
   }

   public final Object first() {
      return this.map.firstKey();
   }

   public final SortedSet headSet(Object object) {
      // Each range view is the key set of the map's matching sub-map, cast to SortedSet.
      return (SortedSet)((FilteredSortedMap)this.map.headMap(object)).keySet();
   }

   public final Object last() {
      return this.map.lastKey();
   }

   public final SortedSet subSet(Object from, Object to) {
      return (SortedSet)((FilteredSortedMap)this.map.subMap(from, to)).keySet();
   }

   public final SortedSet tailSet(Object from) {
      return (SortedSet)((FilteredSortedMap)this.map.tailMap(from)).keySet();
   }
}
