/*
 * Presents a range of a multimap's key-to-collection map as a NavigableMap. Key lookups go
 * straight to the delegate map. Entry lookups wrap the found entry through the superclass. Every
 * derived range (head, tail, sub, descending) becomes a new view over the same backing multimap.
 * The poll methods remove entries through iterators of these views and hand back an unmodifiable
 * copy of the removed values.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMultimapView extends SortedMultimapView implements NavigableMap {
    /**
     * Shared by every view derived from this one; it supplies new value collections, unmodifiable
     * wrappers and the map behind entry sets.
     */
    public final MapBasedMultimap backing;

    public NavigableMultimapView(MapBasedMultimap mapBasedMultimap, NavigableMap navigableMap) {
        super(mapBasedMultimap, navigableMap);
        this.backing = mapBasedMultimap;
    }

    @Override
    public final Map.Entry ceilingEntry(Object key) {
        Map.Entry ceilingEntry = delegate().ceilingEntry(key);
        // An absent neighbour yields null, as NavigableMap requires, instead of wrapping a null
        // entry.
        if (ceilingEntry == null) {
            return null;
        }
        return wrapEntry(ceilingEntry);
    }

    @Override
    public final Object ceilingKey(Object key) {
        // Keys are returned unwrapped because only entry values need the multimap's view
        // treatment.
        return delegate().ceilingKey(key);
    }

    @Override
    public final Set entrySet2() {
        return new MapNavigableSet(this.backing, delegate());
    }

    @Override
    public final NavigableSet descendingKeySet() {
        // The descending map is a new view, and keySetView calls the superclass key set on that
        // instance, so the set iterates keys in reverse order.
        return (NavigableSet) ((NavigableMultimapView) descendingMap()).keySetView();
    }

    @Override
    public final NavigableMap headMap(Object toKey, boolean inclusive) {
        NavigableMap headMap = delegate().headMap(toKey, inclusive);
        return new NavigableMultimapView(this.backing, headMap);
    }

    @Override
    public final Map.Entry firstEntry() {
        Map.Entry firstEntry = delegate().firstEntry();
        if (firstEntry == null) {
            return null;
        }
        return wrapEntry(firstEntry);
    }

    @Override
    public final Map.Entry floorEntry(Object key) {
        Map.Entry floorEntry = delegate().floorEntry(key);
        if (floorEntry == null) {
            return null;
        }
        return wrapEntry(floorEntry);
    }

    @Override
    public final Object floorKey(Object key) {
        return delegate().floorKey(key);
    }

    @Override
    public final SortedSet sortedKeySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final Map.Entry higherEntry(Object key) {
        Map.Entry higherEntry = delegate().higherEntry(key);
        if (higherEntry == null) {
            return null;
        }
        return wrapEntry(higherEntry);
    }

    @Override
    public final Object higherKey(Object key) {
        return delegate().higherKey(key);
    }

    @Override
    public final SortedSet createSortedKeySet() {
        return new MapNavigableSet(this.backing, delegate());
    }

    // Removes the next entry of the iterator and returns it with an unmodifiable copy of its values.
    public final Map.Entry pollEntry(Iterator iterator) {
        // With no entries left in the view, the poll methods return null rather than throwing.
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        MapBasedMultimap mapBasedMultimap = this.backing;
        // Values are copied into a new collection from the backing's factory before
        // iterator.remove, so the returned entry does not depend on the collection that was
        // removed.
        Collection collection = mapBasedMultimap.createCollection();
        collection.addAll((Collection) entry.getValue());
        iterator.remove();
        return Maps.immutableEntry(entry.getKey(), mapBasedMultimap.unmodifiableView(collection));
    }

    @Override
    public final NavigableMap delegate() {
        // The constructor always receives a NavigableMap, which the superclass keeps in submap, so
        // this cast succeeds for every instance made here.
        return (NavigableMap) ((SortedMap) this.submap);
    }

    @Override
    public final Set keySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final Map.Entry lastEntry() {
        Map.Entry lastEntry = delegate().lastEntry();
        if (lastEntry == null) {
            return null;
        }
        return wrapEntry(lastEntry);
    }

    @Override
    public final Map.Entry lowerEntry(Object key) {
        Map.Entry lowerEntry = delegate().lowerEntry(key);
        if (lowerEntry == null) {
            return null;
        }
        return wrapEntry(lowerEntry);
    }

    @Override
    public final Object lowerKey(Object key) {
        return delegate().lowerKey(key);
    }

    @Override
    public final NavigableSet navigableKeySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final Map.Entry pollFirstEntry() {
        // pollFirstEntry uses the ascending entry iterator. pollLastEntry uses the iterator of the
        // descending view, whose first entry is this view's last.
        return pollEntry(entrySet().iterator());
    }

    @Override
    public final Map.Entry pollLastEntry() {
        return pollEntry(((AbstractMapView2) descendingMap()).entrySet().iterator());
    }

    @Override
    public final NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        NavigableMap subMap = delegate().subMap(fromKey, fromInclusive, toKey, toInclusive);
        return new NavigableMultimapView(this.backing, subMap);
    }

    @Override
    public final NavigableMap tailMap(Object fromKey, boolean inclusive) {
        NavigableMap tailMap = delegate().tailMap(fromKey, inclusive);
        return new NavigableMultimapView(this.backing, tailMap);
    }

    @Override
    public final SortedMap headMap(Object toKey) {
        // The one-argument range methods keep SortedMap's bounds: headMap excludes toKey, subMap
        // includes fromKey and excludes toKey, and tailMap includes fromKey.
        return headMap(toKey, false);
    }

    @Override
    public final SortedMap subMap(Object fromKey, Object toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public final SortedMap tailMap(Object fromKey) {
        return tailMap(fromKey, true);
    }

    @Override
    public final NavigableMap descendingMap() {
        NavigableMap descendingMap = delegate().descendingMap();
        // The reversed map still writes through to the same backing multimap, so changes made
        // through it are seen by this view.
        return new NavigableMultimapView(this.backing, descendingMap);
    }

    // Calls the superclass key set of this view, also when invoked on another instance.
    private SortedSet keySetView() {
        return super.sortedKeySet();
    }
}
