/*
 * Holds one table cell made of a row key, a column key and a value, each required to be non-null
 * at construction, and exposes them through the cell getters.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class TableCellImpl extends com.google.common.collect.h3 {
    public final Object column;
    public final Object row;
    /**
     * Not final, unlike the keys, though nothing here changes it after construction.
     */
    public Object value;

    public TableCellImpl(Object row, Object column, Object value) {
        super(0);
        // A null argument raises NullPointerException naming which one, such as "row".
        this.row = Preconditions.checkNotNull(row, "row");
        this.column = Preconditions.checkNotNull(column, "column");
        this.value = Preconditions.checkNotNull(value, "value");
    }

    @Override
    public final Object getColumnKey() {
        return this.column;
    }

    @Override
    public final Object getRowKey() {
        return this.row;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
