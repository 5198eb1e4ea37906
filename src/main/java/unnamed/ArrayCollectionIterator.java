/*
 * Iterates by index over an ArrayMap's keys or values, or over an ArraySet's elements, with mode
 * choosing which: 0 for keys, 1 for values, 2 for a set. The superclass is given the size at
 * construction.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.IndexBasedArrayIterator;

public final class ArrayCollectionIterator extends IndexBasedArrayIterator {
    public final int mode;
    public final Object collection;

    /**
     * Callers pass 0 or 1 here, because elementAt casts the collection to ArraySet for any other
     * mode.
     */
    public ArrayCollectionIterator(ArrayMap map, int mode) {
        super(map.size());
        this.mode = mode;
        this.collection = map;
    }

    public ArrayCollectionIterator(ArraySet set) {
        super(set.get_size$collection());
        this.mode = 2;
        this.collection = set;
    }

    @Override
    public final Object elementAt(int index) {
        switch (mode) {
            case 0:
                return ((ArrayMap) collection).keyAt(index);
            case 1:
                return ((ArrayMap) collection).valueAt(index);
            default:
                return ((ArraySet) collection).valueAt(index);
        }
    }

    @Override
    public final void removeAt(int index) {
        // Removing at an index drops the whole map entry, so key and value iteration share one
        // action.
        switch (mode) {
            case 0:
                ((ArrayMap) collection).removeAt(index);
                return;
            case 1:
                ((ArrayMap) collection).removeAt(index);
                return;
            default:
                ((ArraySet) collection).removeAt(index);
        }
    }
}
