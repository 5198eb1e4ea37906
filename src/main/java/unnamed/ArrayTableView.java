/*
 * Map-like view of one row or column of an ArrayTable: index fixes one coordinate, and kind picks
 * which one.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

public final class ArrayTableView extends IndexedImmutableMapView {

    public final int index;
    public final int kind;
    public final ArrayTable table;

    public ArrayTableView(ArrayTable arrayTable, int index, int kind) {
        // The length passed to the superclass is table.k for kind 1 and table.j for every other
        // kind.
        super(kind == 1 ? arrayTable.k : arrayTable.j);
        this.kind = kind;
        this.table = arrayTable;
        this.index = index;
    }

    @Override
    public final String getName() {
        switch (kind) {
            case 0:
                return "Row";
            default:
                return "Column";
        }
    }

    @Override
    public final Object getValueAt(int i) {
        switch(this.kind) {
            case 0:
                // Kind 0 keeps index as the second coordinate, so with index 2, getValueAt(5)
                // reads table.at(5, 2); other kinds keep it as the first.
                return this.table.at(i, this.index);
            default:
                return this.table.at(this.index, i);
        }
    }

    @Override
    public final Object setValueAt(int i, Object value) {
        switch(this.kind) {
            case 0:
                return this.table.set(i, this.index, value);
            default:
                return this.table.set(this.index, i, value);
        }
    }
}
