/*
 * Entry-set view over an immutable map, with kind choosing the map type. Kind 0 treats the map as
 * an ImmutableMapBase and iterates its entries directly. Kind 1 treats it as an ImmutableSortedMap
 * and iterates through a list view built from MapEntryList over this set.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.UnmodifiableIterator;

public final class MapBackedList extends MapEntrySetView {
   public final int kind;
   public final ImmutableMap map;

   @Override
   public final UnmodifiableIterator iterator() {
      switch(this.kind) {
      case 0:
         return ((ImmutableMapBase)this.map).entryIterator();
      default:
         // Other kinds iterate through asList(), so the list view is created first; for kind 1
         // that list is the MapEntryList.
         return this.asList().iterator();
      }
   }

   public MapBackedList(ImmutableMap map, int kind) {
      super(0);
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final ImmutableMap backingMap() {
      switch(this.kind) {
      case 0:
         return (ImmutableMapBase)this.map;
      default:
         // The cast checks the map's class, so a map of the wrong type throws ClassCastException
         // here.
         return (ImmutableSortedMap)this.map;
      }
   }

   @Override
   public ImmutableList createAsList() {
      if (this.kind != 1) {
         return super.createAsList();
      } else {
         MapEntryList mapEntryList = new MapEntryList(this);
         return mapEntryList;
      }
   }
}
