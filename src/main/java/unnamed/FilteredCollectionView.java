/*
 * Values collection for several map views, with removal routed by kind to the backing map: kind 0
 * acts on a FilteredMultimapAsMap's EntryFilteredMultimap, kind 1 on an EntryRemovingMap, kind 2
 * on a ColumnMapView's table, and kind 3, set only by the two-map constructor, on a
 * PredicateFilteredMap. Each method casts map according to kind, so a map of the wrong type for
 * its kind throws ClassCastException. Most removals are expressed as entry predicates composed
 * with Maps.EntryFunction.VALUE, so they test each entry's value.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilteredCollectionView extends MapValuesView {

    /**
     * The first constructor supplies 0 to 2 and the second always 3; any other number falls to the
     * default branches.
     */
    public final int kind;
    public final AbstractMap map;

    public FilteredCollectionView(ViewCachingMap viewMap, int kind) {
        super(viewMap);
        this.kind = kind;
        this.map = viewMap;
    }

    /**
     * The superclass gets the unfiltered map while map holds the filtered one, so default remove
     * goes through the superclass and the default bulk methods act on map.
     */
    public FilteredCollectionView(PredicateFilteredMap filteredMap, PredicateFilteredMap unfilteredMap) {
        super(unfilteredMap);
        this.kind = 3;
        this.map = filteredMap;
    }

    @Override
    public boolean remove(Object o) {
        switch (kind) {
            case 0: {
                EntryFilteredMultimap multimap = (EntryFilteredMultimap) ((FilteredMultimapAsMap) this.map).multimap;
                // Only a Collection can equal a key's values; any other object returns false at
                // once.
                if (o instanceof Collection) {
                    Collection collection = (Collection) o;
                    Iterator iterator = multimap.unfiltered.asMap().entrySet().iterator();
                    Map.Entry entry;
                    Collection filtered;
                    // Find the first key whose matching values equal the given collection.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        entry = (Map.Entry) iterator.next();
                        Object key = entry.getKey();
                        filtered = EntryFilteredMultimap.filterCollection((Collection) entry.getValue(), new KeyValuePredicate(multimap, key));
                    } while (filtered.isEmpty() || !collection.equals(filtered));
                    // Example: key k holds [1, 2] and only 1 passes, so filtered is [1]; its size
                    // 1 differs from 2, so k is kept and filtered.clear() is called. When every
                    // value passes, the whole key is removed through the iterator.
                    if (filtered.size() == ((Collection) entry.getValue()).size()) {
                        iterator.remove();
                    } else {
                        filtered.clear();
                    }
                    return true;
                }
                return false;
            }
            case 1:
                // A null o always returns false; otherwise the result is that of removeEntriesIf
                // with an equal-value predicate.
                return o != null && ((EntryRemovingMap) this.map).removeEntriesIf(Predicates.compose(Predicates.equalTo(o), Maps.EntryFunction.VALUE));
            case 2: {
                ColumnMapView columnMap = (ColumnMapView) this.map;
                // Each column's map is compared with o, and only the first matching column key is
                // passed to v2.e.
                for (Map.Entry entry : (Set<Map.Entry>) columnMap.entrySet()) {
                    if (((Map) entry.getValue()).equals(o)) {
                        com.google.common.collect.v2.e(columnMap.table, entry.getKey());
                        return true;
                    }
                }
                return false;
            }
            default:
                return super.remove(o);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                // Entries whose value is in the given collection are the ones selected for
                // removeEntriesIf.
                return ((EntryFilteredMultimap) ((FilteredMultimapAsMap) map).multimap).removeEntriesIf(Predicates.compose(Predicates.in(collection), Maps.EntryFunction.VALUE));
            case 1:
                return ((EntryRemovingMap) map).removeEntriesIf(Predicates.compose(Predicates.in(collection), Maps.EntryFunction.VALUE));
            case 2: {
                Preconditions.checkNotNull(collection);
                com.google.common.collect.v2 table = ((ColumnMapView) map).table;
                boolean changed = false;
                // Lists.newArrayList copies the column keys first, so the loop walks a fixed list
                // even if the table changes during it; every column whose map is in the collection
                // is passed to v2.e.
                for (Object columnKey : Lists.newArrayList(table.columnKeySet().iterator())) {
                    if (collection.contains(table.column(columnKey))) {
                        com.google.common.collect.v2.e(table, columnKey);
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                // PredicateFilteredMap.removeValuesIf receives the same value-membership predicate
                // as the other kinds.
                return PredicateFilteredMap.removeValuesIf((PredicateFilteredMap) map, Predicates.compose(Predicates.in(collection), Maps.EntryFunction.VALUE));
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Mirrors removeAll, with each membership test negated, so values or columns not in the
        // collection are the ones targeted.
        switch (kind) {
            case 0:
                return ((EntryFilteredMultimap) ((FilteredMultimapAsMap) map).multimap)
                        .removeEntriesIf(Predicates.compose(Predicates.not(Predicates.in(collection)), Maps.EntryFunction.VALUE));
            case 1:
                return ((EntryRemovingMap) map).removeEntriesIf(Predicates.compose(Predicates.not(Predicates.in(collection)), Maps.EntryFunction.VALUE));
            case 2: {
                Preconditions.checkNotNull(collection);
                com.google.common.collect.v2 table = ((ColumnMapView) map).table;
                boolean changed = false;
                for (Object columnKey : Lists.newArrayList(table.columnKeySet().iterator())) {
                    if (!collection.contains(table.column(columnKey))) {
                        com.google.common.collect.v2.e(table, columnKey);
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return PredicateFilteredMap.removeValuesIf((PredicateFilteredMap) map, Predicates.compose(Predicates.not(Predicates.in(collection)), Maps.EntryFunction.VALUE));
        }
    }
}
