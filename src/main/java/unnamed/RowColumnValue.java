/*
 * Serializable holder of one row key, one column key and one value, exposed through the getters h3
 * declares. All three fields are final and set only in the constructor, and 0 is passed to h3's
 * constructor.
 */
package unnamed;

import java.io.Serializable;

public final class RowColumnValue extends com.google.common.collect.h3 implements Serializable {
    public final Object columnKey;
    public final Object rowKey;
    public final Object value;

    public RowColumnValue(Object rowKey, Object columnKey, Object value) {
        super(0);
        this.rowKey = rowKey;
        this.columnKey = columnKey;
        this.value = value;
    }

    @Override
    public Object getRowKey() {
        return this.rowKey;
    }

    @Override
    public Object getColumnKey() {
        return this.columnKey;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
