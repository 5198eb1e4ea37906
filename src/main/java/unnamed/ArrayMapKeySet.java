/*
 * Acts as a live Set view of an androidx ArrayMap's keys. Lookups, removals and clear go straight
 * to the map, so changes show on both sides. add and addAll throw UnsupportedOperationException
 * because a key can't be added without a value. equals and hashCode follow the Set contract, so
 * the view compares equal to any other set holding the same keys.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayMapKeySet implements Set {
   public final ArrayMap map;

   public ArrayMapKeySet(ArrayMap map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return this.map.containsAll(collection);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof Set) {
         Set otherSet = (Set)other;

         try {
            int size = this.size();
            // Equal sizes plus containment of every element of the other set means the sets are
            // equal under the Set contract.
            if (size == otherSet.size() && this.containsAll(otherSet)) {
               return true;
            }
         } catch (ClassCastException | NullPointerException e) {
            return false;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Sums key hashes with null counted as 0, as Set.hashCode requires; for example, keys "a"
      // and null hash to "a".hashCode().
      SimpleArrayMap map = this.map;
      int index = map.size() - 1;
      int hash = 0;

      for(; index >= 0; --index) {
         Object key = map.keyAt(index);
         hash += key == null ? 0 : key.hashCode();
      }

      return hash;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new ArrayCollectionIterator(this.map, 0);
   }

   @Override
   public final boolean remove(Object element) {
      SimpleArrayMap map = this.map;
      // indexOfKey is negative for an absent key, so the map stays unchanged and the method
      // returns false.
      int index = map.indexOfKey(element);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      return this.map.removeAll(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      return this.map.retainAll(collection);
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final Object[] toArray() {
      SimpleArrayMap map = this.map;
      int size = map.size();
      Object[] result = new Object[size];

      for(int index = 0; index < size; ++index) {
         result[index] = map.keyAt(index);
      }

      return result;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      SimpleArrayMap map = this.map;
      int size = map.size();
      Object[] result = array;
      // The caller's array is reused when it is big enough; otherwise a new array of the same
      // component type is made with exactly size slots.
      if (array.length < size) {
         result = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
      }

      for(int index = 0; index < size; ++index) {
         result[index] = map.keyAt(index);
      }

      // When there is spare room, the slot just after the last key is nulled to mark the end, as
      // toArray requires; for example, 3 keys in a length-5 array set result[3] to null and leave
      // result[4] untouched.
      if (result.length > size) {
         result[size] = null;
      }

      return result;
   }
}
