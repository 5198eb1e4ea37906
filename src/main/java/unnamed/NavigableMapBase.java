/*
 * Skeletal NavigableMap that builds its neighbour, first/last and polling queries from abstract
 * ascending and descending entry iterators and the bounded headMap/tailMap views. Each neighbour
 * lookup narrows to a range view and reads that view's first or last entry. Subclasses must
 * therefore keep the two iterators in opposite orders and keep the views consistent with them.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

public abstract class NavigableMapBase<K, V> extends AbstractMapView<K, V> implements NavigableMap<K, V> {
    @Override
    public final Map.Entry<K, V> ceilingEntry(final K k) {
        // With keys 1, 3 and 5, ceilingEntry(3) reads the inclusive tail {3, 5} and returns 3,
        // while higherEntry(3) reads the exclusive tail {5} and returns 5.
        return this.tailMap(k, true).firstEntry();
    }

    @Override
    public final K ceilingKey(final K k) {
        return Maps.f(this.ceilingEntry(k));
    }

    public abstract Iterator<Map.Entry<K, V>> descendingEntryIterator();

    @Override
    public final NavigableSet<K> descendingKeySet() {
        return this.descendingMap().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        return new DescendingMapView(this);
    }

    @Override
    public final Map.Entry<K, V> firstEntry() {
        // Gives null on an empty map; firstKey turns that into NoSuchElementException.
        return Iterators.getNext(this.entryIterator(), null);
    }

    @Override
    public final K firstKey() {
        Map.Entry<K, V> firstEntry = this.firstEntry();
        if (firstEntry != null) {
            return firstEntry.getKey();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Map.Entry<K, V> floorEntry(final K k) {
        // With keys 1, 3 and 5, floorEntry(3) takes the last entry of the inclusive head {1, 3},
        // giving 3; lowerEntry(3) uses the exclusive head {1}, giving 1.
        return this.headMap(k, true).lastEntry();
    }

    @Override
    public final K floorKey(final K k) {
        return Maps.f(this.floorEntry(k));
    }

    @Override
    public final SortedMap<K, V> headMap(final K k) {
        // The one-argument SortedMap forms keep half-open ranges: headMap excludes k, while
        // tailMap and subMap's lower bound include it.
        return this.headMap(k, false);
    }

    @Override
    public final Map.Entry<K, V> higherEntry(final K k) {
        return this.tailMap(k, false).firstEntry();
    }

    @Override
    public final K higherKey(final K k) {
        return Maps.f(this.higherEntry(k));
    }

    @Override
    public final Set<K> keySet() {
        return this.navigableKeySet();
    }

    @Override
    public final Map.Entry<K, V> lastEntry() {
        // Relies on descendingEntryIterator yielding the largest key first; gives null when the
        // map is empty.
        return Iterators.getNext(this.descendingEntryIterator(), null);
    }

    @Override
    public final K lastKey() {
        Map.Entry<K, V> lastEntry = this.lastEntry();
        if (lastEntry != null) {
            return lastEntry.getKey();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Map.Entry<K, V> lowerEntry(final K k) {
        return this.headMap(k, false).lastEntry();
    }

    @Override
    public final K lowerKey(final K k) {
        return Maps.f(this.lowerEntry(k));
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return new NavigableMapKeySet(this);
    }

    @Override
    public Map.Entry<K, V> pollFirstEntry() {
        return (Map.Entry<K, V>) Iterators.c(this.entryIterator());
    }

    @Override
    public Map.Entry<K, V> pollLastEntry() {
        return (Map.Entry<K, V>) Iterators.c(this.descendingEntryIterator());
    }

    @Override
    public final SortedMap<K, V> subMap(K k, K k2) {
        return this.subMap(k, true, k2, false);
    }

    @Override
    public final SortedMap<K, V> tailMap(K k) {
        return this.tailMap(k, true);
    }
}
