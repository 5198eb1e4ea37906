/*
 * Navigable key set over a map. Each navigation and range method casts backingMap to NavigableMap
 * and forwards to the matching key method, so range results are live views of the map's keys. The
 * constructor accepts any Map, but these calls throw ClassCastException unless the map is
 * navigable.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public class NavigableMapKeySet extends SortedMapBackedSet implements NavigableSet {

    public NavigableMapKeySet(Map backingMap) {
        super(backingMap);
    }

    @Override
    public final Map map() {
        return (NavigableMap) backingMap;
    }

    @Override
    public final SortedMap sortedMap() {
        return (NavigableMap) backingMap;
    }

    /**
     * With keys 1, 3 and 5, ceiling(2) is 3, floor(2) is 1, higher(3) is 5 and lower(3) is 1. A
     * missing neighbor gives null.
     */
    public Object ceiling(Object element) {
        return ((NavigableMap) backingMap).ceilingKey(element);
    }

    public Iterator descendingIterator() {
        return this.descendingSet().iterator();
    }

    public NavigableSet descendingSet() {
        return ((NavigableMap) backingMap).descendingKeySet();
    }

    public Object floor(Object element) {
        return ((NavigableMap) backingMap).floorKey(element);
    }

    /**
     * The one-argument range forms follow SortedSet: headSet excludes toElement, subSet includes
     * from and excludes to, and tailSet includes fromElement. With keys 1, 3 and 5, subSet(1, 5)
     * holds 1 and 3.
     */
    public SortedSet headSet(Object toElement) {
        return this.headSet(toElement, false);
    }

    public NavigableSet headSet(Object toElement, boolean inclusive) {
        return ((NavigableMap) backingMap).headMap(toElement, inclusive).navigableKeySet();
    }

    public Object higher(Object element) {
        return ((NavigableMap) backingMap).higherKey(element);
    }

    public Object lower(Object element) {
        return ((NavigableMap) backingMap).lowerKey(element);
    }

    /**
     * Polling removes the entry from the backing map. On an empty map the polled entry is null
     * before it reaches Maps.f.
     */
    public Object pollFirst() {
        return Maps.f(((NavigableMap) backingMap).pollFirstEntry());
    }

    public Object pollLast() {
        return Maps.f(((NavigableMap) backingMap).pollLastEntry());
    }

    public SortedSet subSet(Object fromElement, Object toElement) {
        return this.subSet(fromElement, true, toElement, false);
    }

    public NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        return ((NavigableMap) backingMap).subMap(fromElement, fromInclusive, toElement, toInclusive).navigableKeySet();
    }

    public SortedSet tailSet(Object fromElement) {
        return this.tailSet(fromElement, true);
    }

    public NavigableSet tailSet(Object fromElement, boolean inclusive) {
        return ((NavigableMap) backingMap).tailMap(fromElement, inclusive).navigableKeySet();
    }
}
