/*
 * Sorted map view of a tree table's rows. Ordering and the first and last keys come from the
 * table's backing sorted map in field f. Range views slice that backing map, wrap the slice in a
 * new TreeTable with the same i value, and return that table's row map.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedRowMapView extends AbstractTableView implements SortedMap {
    public final TreeTable table;

    public SortedRowMapView(TreeTable treeTable) {
        super(treeTable, 1);
        this.table = treeTable;
    }

    @Override
    public final Comparator comparator() {
        return ((SortedMap) this.table.f).comparator();
    }

    @Override
    public final Set createKeySet() {
        // The key set is built over this view, so its keys follow the backing map's order.
        return new SortedMapBackedSet(this);
    }

    @Override
    public final Object firstKey() {
        return ((SortedMap) this.table.f).firstKey();
    }

    @Override
    public final SortedMap headMap(Object obj) {
        // A null bound is rejected up front with a NullPointerException before the backing map is
        // sliced.
        Preconditions.checkNotNull(obj);
        TreeTable treeTable = this.table;
        return new TreeTable(((SortedMap) treeTable.f).headMap(obj), treeTable.i).rowMap();
    }

    @Override
    public final Set keySet() {
        return (SortedSet) super.keySet();
    }

    @Override
    public final Object lastKey() {
        return ((SortedMap) this.table.f).lastKey();
    }

    @Override
    public final SortedMap subMap(Object obj, Object obj2) {
        Preconditions.checkNotNull(obj);
        Preconditions.checkNotNull(obj2);
        TreeTable treeTable = this.table;
        return new TreeTable(((SortedMap) treeTable.f).subMap(obj, obj2), treeTable.i).rowMap();
    }

    @Override
    public final SortedMap tailMap(Object obj) {
        Preconditions.checkNotNull(obj);
        TreeTable treeTable = this.table;
        return new TreeTable(((SortedMap) treeTable.f).tailMap(obj), treeTable.i).rowMap();
    }
}
