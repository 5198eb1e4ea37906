/*
 * Entry-set view of an ImmutableMap whose size comes from a stored length rather than from the
 * map. Iteration and array copying both go through the list made by createAsList, while membership
 * is checked against the map itself, so those two paths can disagree if the entries and the map
 * do.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSet {
    public final transient int length;
    public final transient ImmutableMap map;
    public final transient Object[] elements;
    public final transient int offset;

    @Override
    public final UnmodifiableIterator iterator() {
        // Walks the list view, so iteration order is that list's order.
        return asList().iterator();
    }

    public ImmutableMapEntrySet(ImmutableMap immutableMap, Object[] elements, int offset, int length) {
        this.map = immutableMap;
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] objects, int index) {
        return asList().copyIntoArray(objects, index);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry counts only if its value is non-null and equals the map's value for its key;
        // for example, an entry of k to null is never contained.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntrySetAsList(this);
    }

    @Override
    public final int size() {
        // Reports the stored length, not the map's size.
        return this.length;
    }
}
