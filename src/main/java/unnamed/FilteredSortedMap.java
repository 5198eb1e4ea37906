/*
 * Sorted view of a map showing only entries the predicate accepts. Order and comparator come from
 * the underlying sorted map, and head, tail and sub views wrap the matching range of that map with
 * the same predicate, so filtering is applied on access rather than by copying entries.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class FilteredSortedMap extends FilteredEntryMap implements SortedMap {

    /**
     * The map must be a SortedMap; every cast below throws ClassCastException otherwise.
     */
    public FilteredSortedMap(Map map, Predicate predicate) {
        super(map, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedMap) unfiltered).comparator();
    }

    @Override
    public final Set createKeySet() {
        return new SortedKeySet(this);
    }

    @Override
    public final Object firstKey() {
        // First key in the filtered key set's order; when no entry passes the filter, next throws
        // NoSuchElementException.
        return keySet().iterator().next();
    }

    @Override
    public final SortedMap headMap(Object obj) {
        return new FilteredSortedMap(((SortedMap) unfiltered).headMap(obj), predicate);
    }

    @Override
    public final Object lastKey() {
        Map map = unfiltered;
        SortedMap sortedMap = (SortedMap) map;
        // Walks down from the top: test the largest key with its value, and if it fails, repeat on
        // the keys strictly below it; if none passes, lastKey on an empty head map throws
        // NoSuchElementException.
        while (true) {
            Object lastKey = sortedMap.lastKey();
            if (satisfies(lastKey, map.get(lastKey))) {
                return lastKey;
            }
            sortedMap = ((SortedMap) unfiltered).headMap(lastKey);
        }
    }

    @Override
    public final SortedMap subMap(Object obj, Object obj2) {
        return new FilteredSortedMap(((SortedMap) unfiltered).subMap(obj, obj2), predicate);
    }

    @Override
    public final SortedMap tailMap(Object obj) {
        return new FilteredSortedMap(((SortedMap) unfiltered).tailMap(obj), predicate);
    }

    @Override
    public final Set keySet() {
        // The cast relies on createKeySet supplying the key set as a SortedKeySet.
        return (SortedSet)super.keySet();
    }

}
