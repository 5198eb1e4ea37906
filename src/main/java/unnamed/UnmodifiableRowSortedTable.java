/*
 * Row-sorted table view over a wrapped table held in the superclass field d. It exposes the row
 * keys and row map through unmodifiable sorted wrappers.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.common.collect.RowSortedTable;
import com.google.common.collect.Table;

import java.util.Collections;
import java.util.SortedMap;
import java.util.SortedSet;

public final class UnmodifiableRowSortedTable extends com.google.common.collect.k3 implements RowSortedTable {
    @Override
    public final Table delegate() {
        return (RowSortedTable) this.d;
    }

    @Override
    public final SortedSet rowKeySet() {
        return Collections.unmodifiableSortedSet(((RowSortedTable) this.d).rowKeySet());
    }

    @Override
    public final SortedMap rowMap() {
        // Each row map is passed through IterableFlattenFunction(16) by Guava's lazy
        // transformValues view before wrapping, so callers see transformed row maps rather than
        // the delegate's own.
        Function iterableFlattenFunction = new IterableFlattenFunction(16);
        return Collections.unmodifiableSortedMap(Maps.transformValues(((RowSortedTable) this.d).rowMap(), iterableFlattenFunction));
    }

    public UnmodifiableRowSortedTable(Table table) {
        super(table);
    }
}
