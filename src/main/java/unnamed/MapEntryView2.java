/*
 * Presents one row of a row-to-map table as a map entry for a single column. The key is the row
 * key, and the value is that row's cell under the holder's column key.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

public final class MapEntryView2 extends BaseMapEntry {
   public final Map.Entry entry;
   public final ColumnIterator holder;

   public MapEntryView2(ColumnIterator holder, Map.Entry entry) {
      super(0);
      this.entry = entry;
      this.holder = holder;
   }

   public final Object getKey() {
      return this.entry.getKey();
   }

   public final Object getValue() {
      Map rowMap = (Map)this.entry.getValue();
      return rowMap.get(((AsMapBase)this.holder.column).columnKey);
   }

   public final Object setValue(Object value) {
      // Rejects null through checkNotNull and returns the cell's previous value from the row map's
      // put.
      return ((Map)this.entry.getValue()).put(((AsMapBase)this.holder.column).columnKey, Preconditions.checkNotNull(value));
   }
}
