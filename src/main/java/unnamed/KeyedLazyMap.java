/*
 * Exposes one row of a StandardTable as a map whose contents live in the table's backingMap under
 * key. Reads and removals call refresh() first so the cached sub-map stays in step with the table.
 * clear and remove then call removeIfEmpty(), so an emptied row does not remain in the table.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.StandardTable;

import java.util.Iterator;
import java.util.Map;

/**
 * Map view of one key's entries in a backing table. The sub-map is looked up lazily with
 * lookupMap(), and removeIfEmpty() drops it from the table once it is empty.
 */
public class KeyedLazyMap extends AbstractMapView {
    public final Object key;
    public final StandardTable backingStore;
    /**
     * Cached sub-map for key; null while the table holds no row for it.
     */
    public Map map;

    public KeyedLazyMap(StandardTable backingStore, Object key) {
        this.backingStore = backingStore;
        // A null row key is rejected here, so every lookup below can use key directly.
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public final Iterator entryIterator() {
        refresh();
        return (map != null)
                ? new LazyMapEntryIterator(this, map.entrySet().iterator())
                : Iterators.EmptyModifiableIterator.INSTANCE;
    }

    @Override
    public final void clear() {
        refresh();
        if (map != null) {
            map.clear();
        }
        removeIfEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        refresh();
        // A null key gives false instead of being passed to the sub-map.
        return (key != null) && (map != null) && Maps.safeContainsKey(map, key);
    }

    public Map lookupMap() {
        return (Map) backingStore.backingMap.get(key);
    }

    public void removeIfEmpty() {
        refresh();
        if (map != null && map.isEmpty()) {
            backingStore.backingMap.remove(key);
            map = null;
        }
    }

    public final void refresh() {
        // An empty cached map is swapped for the table's current entry when the table holds key,
        // because the row may have been replaced after the cached one was emptied.
        if (map == null
                || (map.isEmpty()) && (backingStore.backingMap.containsKey(key))) {
            map = lookupMap();
        }
    }

    @Override
    public final Object get(Object key) {
        refresh();
        return ((key != null) && (map != null))
                ? Maps.safeGet(map, key)
                : null;
    }

    @Override
    public Object put(Object key, Object value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        // With no cached row, or an empty one, the put goes through the table, which creates the
        // row if needed; put does not call refresh first.
        return (map != null) && (!map.isEmpty())
                ? map.put(key, value)
                : backingStore.put(this.key, key, value);
    }

    @Override
    public final Object remove(Object key) {
        refresh();
        Object value = null;
        if (map != null) {
            Preconditions.checkNotNull(map);
            try {
                value = map.remove(key);
            } catch (ClassCastException | NullPointerException e) {
                // a key the sub-map cannot hold is simply not removed
            }
            removeIfEmpty();
        }
        return value;
    }

    @Override
    public final int size() {
        refresh();
        // No row in the table means a size of 0.
        return (map == null)
                ? 0
                : map.size();
    }
}
