/*
 * Fixed-key map view over an ImmutableMap that maps each key to an Integer index; values are
 * reached only through the abstract getValueAt and setValueAt. Keys cannot be added or removed:
 * clear and remove throw, and put only replaces.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Set;

public abstract class IndexedImmutableMapView extends AbstractMapView {
    
    public final ImmutableMap backingMap;

    public IndexedImmutableMapView(final ImmutableMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final Iterator entryIterator() {
        return new IndexedView(this, backingMap.size(), 1);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object o) {
        return backingMap.containsKey(o);
    }

    public abstract String getName();

    public abstract Object getValueAt(int i);

    /**
     * A key not in backingMap gives null without calling getValueAt.
     */
    @Override
    public final Object get(Object o) {
        Integer index = (Integer) backingMap.get(o);
        return index == null ? null : getValueAt(index);
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Set keySet() {
        return backingMap.keySet();
    }

    /**
     * Example: with backingMap {a=0, b=1}, put(b, x) returns setValueAt(1, x), while put(c, x)
     * throws IllegalArgumentException naming getName(), c and [a, b].
     */
    @Override
    public Object put(Object o, Object o2) {
        Integer num = (Integer) backingMap.get(o);
        if (num != null) {
            return setValueAt(num, o2);
        }
        throw new IllegalArgumentException(getName() + " " + o + " not in " + backingMap.keySet());
    }

    @Override
    public final Object remove(Object o) {
        throw new UnsupportedOperationException();
    }

    public abstract Object setValueAt(int i, Object o);

    @Override
    public final int size() {
        return backingMap.size();
    }

}
