/*
 * Presents one axis of an ArrayTable as an indexed view whose elements are ArrayTableSlice
 * objects: axis 0 is named Column and any other axis Row. The size passed to the superclass is
 * table.j for axis 1 and table.k otherwise. Writes through setValueAt or put always throw.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.Map;

public final class ArrayTableAxisView extends AbstractTableView {
    public final ArrayTable table;
    public final int axis;

    // Axis 1 is the row view; any other value gives the column view.
    public ArrayTableAxisView(ArrayTable table, int axis) {
        super(axis == 1 ? table.j : table.k);
        this.axis = axis;
       this.table = table;
    }

    @Override
    public final String getName() {
        String str = "";
        switch (axis) {
            case 0:
                str = "Column";
                break;
            default:
                str =  "Row";
        }
        return str;
    }

    @Override
    public final Object getValueAt(int index) {
        // The slice gets 0 for axis 0 and 1 for any other axis, which matches the split in
        // getName.
        return axis == 0
                ? new ArrayTableSlice(table, index, 0)
                : new ArrayTableSlice(table, index, 1);
    }

    @Override
    public final Object setValueAt(int i, Object object) {
        // A non-Map argument fails the cast with ClassCastException before the
        // UnsupportedOperationException is reached.
        switch(axis) {
            case 0:
                Map m = (Map)object;
                throw new UnsupportedOperationException();
            default:
                Map m2 = (Map)object;
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        switch(axis) {
            case 0:
                Map m = (Map)value;
                throw new UnsupportedOperationException();

            default:
                Map map = (Map) value;
                throw new UnsupportedOperationException();
        }
    }
}
