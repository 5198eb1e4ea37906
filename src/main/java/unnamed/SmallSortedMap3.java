/*
 * Sorted map that keeps up to 16 entries in a sorted list searched by binary search and puts keys
 * beyond those in an overflow TreeMap. Every key in the list sorts before every overflow key: put
 * moves the list's largest entry to the overflow when the list is full, and removal from the list
 * pulls the overflow's smallest entry back in. The list and overflow start as shared empty
 * collections, replaced on the first write that needs them. Setting immutable makes every mutator
 * throw UnsupportedOperationException, and keys must be Comparable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap3 extends AbstractMap {
   public static final int ZERO = 0;
   public List entries;
   public Map overflow;
   public boolean immutable;
   public volatile EntrySetView entrySetView;
   /**
    * Descending view of the overflow TreeMap, replaced together with overflow in
    * overflowAsSortedMap.
    */
   public Map reverseOverflow;
   public volatile KeySetView keySetView;

   public static SmallSortedMap3 create() {
      SmallSortedMap3 map = new SmallSortedMap3();
      // Both maps point to one shared empty map until the first overflow write replaces them
      // together.
      map.entries = Collections.emptyList();
      Map empty = Collections.emptyMap();
      map.overflow = empty;
      map.reverseOverflow = empty;
      return map;
   }

   // Returns the index of the key in the sorted entries, or -(insertion point + 1) if absent.
   public final int findIndex(Comparable key) {
      int size = this.entries.size();
      int high = size - 1;
      if (high >= 0) {
         // The last entry is checked first, so a key above every list key returns -(size + 1)
         // without a binary search; for example, size 3 gives -4, which is insertion point 3.
         int cmp = key.compareTo(((SortedMapEntry)this.entries.get(high)).key);
         if (cmp > 0) {
            return -(size + 1);
         }

         if (cmp == 0) {
            return high;
         }
      }

      int low = 0;
      while (low <= high) {
         // Adding low and high can't overflow an int because the list never holds more than 16
         // entries.
         int mid = (low + high) / 2;
         int cmp = key.compareTo(((SortedMapEntry)this.entries.get(mid)).key);
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      // An absent key returns -(insertion point + 1); for example, with keys [2, 5, 9] and key 6,
      // the search ends at low 2 and returns -3.
      return -(low + 1);
   }

   @Override
   public final void clear() {
      // checkMutable runs before the emptiness checks, so an immutable map throws even when it is
      // already empty.
      this.checkMutable();
      if (!this.entries.isEmpty()) {
         this.entries.clear();
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      Comparable comparable = (Comparable)key;
      boolean found;
      // A key counts as present if it is in the list or in the overflow; a key that is not
      // Comparable throws ClassCastException at the cast.
      if (this.findIndex(comparable) < 0 && !this.overflow.containsKey(comparable)) {
         found = false;
      } else {
         found = true;
      }

      return found;
   }

   public final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final Map.Entry getEntry(int index) {
      return (Map.Entry)this.entries.get(index);
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         // Created on first request and reused after that.
         this.entrySetView = new EntrySetView(5, this);
      }

      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmallSortedMap3)) {
         return super.equals(other);
      } else {
         SmallSortedMap3 otherMap = (SmallSortedMap3)other;
         int size = this.size();
         if (size != otherMap.size()) {
            return false;
         } else {
            // When the list parts differ in length, the method falls back to a general entry-set
            // comparison; otherwise it compares entries in order and checks the overflow only when
            // some entries are outside the list.
            int entryCount = this.entries.size();
            if (entryCount != otherMap.entries.size()) {
               return this.entrySet().equals(otherMap.entrySet());
            } else {
               for(int index = 0; index < entryCount; ++index) {
                  if (!this.getEntry(index).equals(otherMap.getEntry(index))) {
                     return false;
                  }
               }

               if (entryCount != size) {
                  return this.overflow.equals(otherMap.overflow);
               } else {
                  return true;
               }
            }
         }
      }
   }

   public final Set overflowEntrySet() {
      Set result;
      // An empty overflow yields an immutable empty set; otherwise the method returns the
      // overflow's live entry set.
      if (this.overflow.isEmpty()) {
         result = Collections.emptySet();
      } else {
         result = this.overflow.entrySet();
      }

      return result;
   }

   public final SortedMap overflowAsSortedMap() {
      this.checkMutable();
      // The first call replaces the shared empty map with a TreeMap, which is kept even after it
      // empties, so the cast below always succeeds.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflow = treeMap;
         this.reverseOverflow = treeMap.descendingMap();
      }

      return (SortedMap)this.overflow;
   }

   @Override
   public final Object get(Object key) {
      Comparable comparable = (Comparable)key;
      int index = this.findIndex(comparable);
      Object value;
      if (index >= 0) {
         value = ((SortedMapEntry)this.entries.get(index)).value;
      } else {
         // The overflow lookup returns null both for an absent key and for a key mapped to null.
         value = this.overflow.get(comparable);
      }

      return value;
   }

   @Override
   public final int hashCode() {
      int count = this.entries.size();
      int index = 0;

      int hash;
      for(hash = 0; index < count; ++index) {
         hash += ((SortedMapEntry)this.entries.get(index)).hashCode();
      }

      if (this.overflow.size() > 0) {
         // By the Map contract the overflow's hash is the sum of its entries' hashes, so adding it
         // extends the same entry-hash sum.
         hash += this.overflow.hashCode();
      }

      return hash;
   }

   public final Object putComparable(Comparable key, Object value) {
      this.checkMutable();
      int index = this.findIndex(key);
      Object previous;
      if (index >= 0) {
         // An existing key keeps its position; only the value is replaced, and the old value is
         // returned.
         previous = ((SortedMapEntry)this.entries.get(index)).setValue(value);
      } else {
         this.checkMutable();
         // The first insert replaces the shared immutable empty list with an ArrayList sized for
         // the 16-entry limit.
         if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(16);
         }

         int insertAt = -(index + 1);
         // insertAt can reach 16 only when the list is full and the key sorts after all of it, so
         // the key goes straight to overflow; for example, key above all 16 keys gives index -17
         // and insertAt 16.
         if (insertAt >= 16) {
            previous = this.overflowAsSortedMap().put(key, value);
         } else {
            // Full array: move the last entry to the overflow map.
            if (this.entries.size() == 16) {
               // Index 15 holds the largest list key, so moving it keeps every list key below
               // every overflow key.
               SortedMapEntry last = (SortedMapEntry)this.entries.remove(15);
               this.overflowAsSortedMap().put(last.key, last.value);
            }

            this.entries.add(insertAt, new SortedMapEntry(this, key, value));
            // The previous value is null because a key that sorts inside the list can't be in the
            // overflow, and the overflow is empty whenever the list holds fewer than 16 entries.
            previous = null;
         }
      }

      return previous;
   }

   public final Object removeEntryAt(int index) {
      this.checkMutable();
      Object removed = ((SortedMapEntry)this.entries.remove(index)).value;
      if (!this.overflow.isEmpty()) {
         // Refill: the overflow's smallest entry is appended to the end of the list, which stays
         // sorted because that key exceeds every list key; it is then removed from the overflow.
         Iterator iterator = this.overflowAsSortedMap().entrySet().iterator();
         Map.Entry first = (Map.Entry)iterator.next();
         List entries = this.entries;
         Comparable firstKey = (Comparable)first.getKey();
         entries.add(new SortedMapEntry(this, firstKey, first.getValue()));
         iterator.remove();
      }

      return removed;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putComparable((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable)key;
      int index = this.findIndex(comparable);
      Object removed;
      if (index >= 0) {
         removed = this.removeEntryAt(index);
      } else if (this.overflow.isEmpty()) {
         removed = null;
      } else {
         // A key that is not in the list is removed from the overflow directly, and the list stays
         // full, so no rebalancing is needed.
         removed = this.overflow.remove(comparable);
      }

      return removed;
   }

   @Override
   public final int size() {
      return this.entries.size() + this.overflow.size();
   }
}
