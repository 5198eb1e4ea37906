/*
 * Presents the entries of an ImmutableSortedMap, held by a MapBackedList, as an immutable list,
 * with each entry built on demand at lookup time.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;

import java.util.AbstractMap;

public final class MapEntryList extends ImmutableList {
    public final MapBackedList map;

    public MapEntryList(MapBackedList map) {
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return ((ImmutableSortedMap)this.map.map).size();
    }

    @Override
    public final Object get(int index) {
        MapBackedList map = this.map;
        // The entry's key comes from k.j and its value from l at the same index; an index out of
        // range fails in those lists.
        return new AbstractMap.SimpleImmutableEntry(((ImmutableSortedMap) map.map).k.j.get(index),
                ((ImmutableSortedMap) map.map).l.get(index));
    }
}
