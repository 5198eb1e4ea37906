/*
 * Navigable map wrapper where each method here makes its delegate call while holding the shared
 * mutex, so the map and every view it hands out serialize on one lock. Returned entries go through
 * SynchronizedWrappers.synchronizedEntry with the same mutex. Key-set, descending and range views
 * are wrapped in synchronized wrappers sharing that mutex. Key-set and descending views are
 * created lazily and cached, while head, tail and sub maps are new wrappers on each call. The
 * SortedMap range methods forward to the navigable ones with the standard inclusive flags.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

public final class SynchronizedNavigableMap extends SynchronizedMap implements NavigableMap, SortedMap {
    /**
     * Cached views start as null and are built on first request. Being transient, they are not
     * serialized and get rebuilt lazily afterwards.
     */
    public transient SynchronizedNavigableSet descendingKeySetView;
    public transient SynchronizedNavigableMap descendingMapView;
    public transient SynchronizedNavigableSet navigableKeySetView;

    /**
     * Casts the stored delegate back to NavigableMap. Because the constructor accepts any Object,
     * a non-navigable delegate only fails here, with ClassCastException.
     */
    @Override
    public final NavigableMap getDelegate() {
        return (NavigableMap) ((Map) this.delegate);
    }

    /**
     * The mutex given here is handed to every view and entry this map creates, so external code
     * locking on it blocks all of them together.
     */
    public SynchronizedNavigableMap(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    /**
     * The delegate's entry is passed with this map's mutex to
     * SynchronizedWrappers.synchronizedEntry before the lock is released, the same pattern used by
     * every entry-returning method below. The delegate yields null when no key is at or above the
     * given key.
     */
    @Override
    public final Entry ceilingEntry(Object key) {
        Entry ceilingEntry;
        synchronized (this.mutex) {
            ceilingEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().ceilingEntry(key), this.mutex);
        }
        return ceilingEntry;
    }

    @Override
    public final Object ceilingKey(Object key) {
        Object ceilingKey;
        synchronized (this.mutex) {
            ceilingKey = getDelegate().ceilingKey(key);
        }
        return ceilingKey;
    }

    @Override
    public final Comparator comparator() {
        Comparator comparator;
        synchronized (this.mutex) {
            comparator = getDelegate().comparator();
        }
        return comparator;
    }

    /**
     * The check and the creation both happen under the lock, so concurrent first calls still cache
     * a single view, and later calls return that same object.
     */
    @Override
    public final NavigableSet descendingKeySet() {
        NavigableSet navigableSet;
        synchronized (this.mutex) {
            if (this.descendingKeySetView != null) {
                return this.descendingKeySetView;
            }
            SynchronizedNavigableSet synchronizedNavigableSet = new SynchronizedNavigableSet(getDelegate().descendingKeySet(), this.mutex);
            this.descendingKeySetView = synchronizedNavigableSet;
            navigableSet = synchronizedNavigableSet;
        }
        return navigableSet;
    }

    /**
     * The descending map is itself a SynchronizedNavigableMap on the same mutex, so its own views
     * are cached in its fields, not in this map's.
     */
    @Override
    public final NavigableMap descendingMap() {
        NavigableMap navigableMap;
        synchronized (this.mutex) {
            if (this.descendingMapView != null) {
                return this.descendingMapView;
            }
            SynchronizedNavigableMap synchronizedNavigableMap = new SynchronizedNavigableMap(getDelegate().descendingMap(), this.mutex);
            this.descendingMapView = synchronizedNavigableMap;
            navigableMap = synchronizedNavigableMap;
        }
        return navigableMap;
    }

    @Override
    public final Entry firstEntry() {
        Entry firstEntry;
        synchronized (this.mutex) {
            firstEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().firstEntry(), this.mutex);
        }
        return firstEntry;
    }

    /**
     * Unlike firstEntry, the delegate's firstKey throws NoSuchElementException on an empty map.
     * The exception propagates after the lock is released.
     */
    @Override
    public final Object firstKey() {
        Object firstKey;
        synchronized (this.mutex) {
            firstKey = getDelegate().firstKey();
        }
        return firstKey;
    }

    @Override
    public final Entry floorEntry(Object key) {
        Entry floorEntry;
        synchronized (this.mutex) {
            floorEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().floorEntry(key), this.mutex);
        }
        return floorEntry;
    }

    @Override
    public final Object floorKey(Object key) {
        Object floorKey;
        synchronized (this.mutex) {
            floorKey = getDelegate().floorKey(key);
        }
        return floorKey;
    }

    /**
     * A fresh wrapper is built on each call but shares the mutex, so writes through the head view
     * and through this map serialize on one lock.
     */
    @Override
    public final NavigableMap headMap(Object toKey, boolean inclusive) {
        NavigableMap navigableMap;
        synchronized (this.mutex) {
            navigableMap = new SynchronizedNavigableMap(getDelegate().headMap(toKey, inclusive), this.mutex);
        }
        return navigableMap;
    }

    @Override
    public final Entry higherEntry(Object key) {
        Entry higherEntry;
        synchronized (this.mutex) {
            higherEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().higherEntry(key), this.mutex);
        }
        return higherEntry;
    }

    @Override
    public final Object higherKey(Object key) {
        Object higherKey;
        synchronized (this.mutex) {
            higherKey = getDelegate().higherKey(key);
        }
        return higherKey;
    }

    /**
     * Returns the cached navigable key set, so keySet and navigableKeySet give the same object.
     */
    @Override
    public final Set keySet() {
        return navigableKeySet();
    }

    @Override
    public final Entry lastEntry() {
        Entry lastEntry;
        synchronized (this.mutex) {
            lastEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().lastEntry(), this.mutex);
        }
        return lastEntry;
    }

    /**
     * Like firstKey, this throws NoSuchElementException from the delegate when the map is empty.
     */
    @Override
    public final Object lastKey() {
        Object lastKey;
        synchronized (this.mutex) {
            lastKey = getDelegate().lastKey();
        }
        return lastKey;
    }

    @Override
    public final Entry lowerEntry(Object key) {
        Entry lowerEntry;
        synchronized (this.mutex) {
            lowerEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().lowerEntry(key), this.mutex);
        }
        return lowerEntry;
    }

    @Override
    public final Object lowerKey(Object key) {
        Object lowerKey;
        synchronized (this.mutex) {
            lowerKey = getDelegate().lowerKey(key);
        }
        return lowerKey;
    }

    @Override
    public final NavigableSet navigableKeySet() {
        NavigableSet navigableSet;
        synchronized (this.mutex) {
            if (this.navigableKeySetView != null) {
                return this.navigableKeySetView;
            }
            SynchronizedNavigableSet synchronizedNavigableSet = new SynchronizedNavigableSet(getDelegate().navigableKeySet(), this.mutex);
            this.navigableKeySetView = synchronizedNavigableSet;
            navigableSet = synchronizedNavigableSet;
        }
        return navigableSet;
    }

    /**
     * Reading and removal happen in one delegate call under the lock, so two threads polling
     * concurrently can never receive the same entry.
     */
    @Override
    public final Entry pollFirstEntry() {
        Entry pollFirstEntry;
        synchronized (this.mutex) {
            pollFirstEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().pollFirstEntry(), this.mutex);
        }
        return pollFirstEntry;
    }

    @Override
    public final Entry pollLastEntry() {
        Entry pollLastEntry;
        synchronized (this.mutex) {
            pollLastEntry = SynchronizedWrappers.synchronizedEntry(getDelegate().pollLastEntry(), this.mutex);
        }
        return pollLastEntry;
    }

    /**
     * Bounds outside a range view's own limits make the delegate throw IllegalArgumentException,
     * and no wrapper is created.
     */
    @Override
    public final NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        NavigableMap navigableMap;
        synchronized (this.mutex) {
            navigableMap = new SynchronizedNavigableMap(getDelegate().subMap(fromKey, fromInclusive, toKey, toInclusive), this.mutex);
        }
        return navigableMap;
    }

    @Override
    public final NavigableMap tailMap(Object fromKey, boolean inclusive) {
        NavigableMap navigableMap;
        synchronized (this.mutex) {
            navigableMap = new SynchronizedNavigableMap(getDelegate().tailMap(fromKey, inclusive), this.mutex);
        }
        return navigableMap;
    }

    /**
     * SortedMap form that excludes toKey. For keys 1, 2 and 3 with toKey 2, only 1 remains. The
     * result is still a synchronized navigable map.
     */
    @Override
    public final SortedMap headMap(Object toKey) {
        return headMap(toKey, false);
    }

    /**
     * From inclusive, to exclusive. For keys 1 to 4 with bounds 2 and 4, the view holds 2 and 3.
     */
    @Override
    public final SortedMap subMap(Object fromKey, Object toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    /**
     * Includes fromKey. For keys 1, 2 and 3 with fromKey 2, the view holds 2 and 3.
     */
    @Override
    public final SortedMap tailMap(Object fromKey) {
        return tailMap(fromKey, true);
    }
}
