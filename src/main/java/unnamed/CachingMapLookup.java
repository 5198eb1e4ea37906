/*
 * Looks up keys by checking a single cached entry first and then the backing map. The cache
 * matches only by key identity, not equals, and a null cached value counts as a miss.
 * clearLastEntry drops the cached entry.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

public class CachingMapLookup {
   public transient volatile Map.Entry lastEntry;
   public final Map map;

   public CachingMapLookup(Map map) {
      this.map = Preconditions.checkNotNull(map);
   }

   public void clearLastEntry() {
      this.lastEntry = null;
   }

   public final boolean containsKey(Object key) {
      boolean found;
      // A key cached with a null value still falls through to the map check.
      if (this.getCachedValue(key) == null && !this.map.containsKey(key)) {
         found = false;
      } else {
         found = true;
      }

      return found;
   }

   public Object get(Object key) {
      // get throws NullPointerException on a null key before any lookup, while containsKey accepts
      // null and passes it to the map.
      Preconditions.checkNotNull(key);
      Object value = this.getCachedValue(key);
      if (value == null) {
         Preconditions.checkNotNull(key);
         value = this.map.get(key);
      }

      return value;
   }

   // Returns the cached value only when the cached entry has the very same key instance.
   public Object getCachedValue(Object key) {
      Map.Entry entry = this.lastEntry;
      return entry != null && entry.getKey() == key ? entry.getValue() : null;
   }
}
