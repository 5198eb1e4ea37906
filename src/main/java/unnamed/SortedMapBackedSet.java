/*
 * Shows the keys of a SortedMap as a SortedSet. Ordering and first and last come from the map held
 * by KeySetView2. Each range method wraps the matching sorted-map view in a new instance, so
 * changes made through that view reach the same map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapBackedSet extends KeySetView2 implements SortedSet {
    public SortedMapBackedSet(final Map map) {
        super(map);
    }

    public Comparator comparator() {
        return this.getSortedMap().comparator();
    }

    @Override
    public Map backingMap() {
        return this.getSortedMap();
    }

    public SortedMap getSortedMap() {
        // The constructor accepts any Map, but this cast throws ClassCastException when the map is
        // not a SortedMap.
        return (SortedMap) this.map;
    }

    public Object first() {
        return this.getSortedMap().firstKey();
    }

    public SortedSet headSet(final Object e) {
        return new SortedMapBackedSet(this.getSortedMap().headMap(e));
    }

    public Object last() {
        return this.getSortedMap().lastKey();
    }

    public SortedSet subSet(final Object e, final Object e2) {
        return new SortedMapBackedSet(this.getSortedMap().subMap(e, e2));
    }

    public SortedSet tailSet(final Object e) {
        return new SortedMapBackedSet(this.getSortedMap().tailMap(e));
    }
}
