/*
 * Keeps the smallest keys, up to maxSize, in a sorted ArrayList searched by binary search, and all
 * other keys in a TreeMap overflow. When the array is full, inserting a key below its largest key
 * moves that largest entry into the overflow. Removing an array entry pulls the smallest overflow
 * entry back into the array. This way put and remove keep every array key below every overflow
 * key. Both collections start as shared empty instances, are replaced on first write, and once
 * immutable is set every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int NO_INDEX;
    public boolean immutable;
    public volatile EntrySetView2 entrySetCache;
    /**
     * Capacity of the array part; with 0, every key goes to the overflow.
     */
    public final int maxSize;
    public List entries;
    public Map overflow;
    /**
     * Descending view of the same TreeMap held in overflow; ensureOverflowMap sets both together.
     */
    public Map descendingOverflow;

    static {
        NO_INDEX = 0;
    }

    public SmallSortedMap(int i) {
        this.maxSize = i;
        this.entries = Collections.emptyList();
        Map map = Collections.emptyMap();
        this.overflow = map;
        this.descendingOverflow = map;
    }

    /**
     * Returns the previous value for a key already in the array, or null for a new array key.
     * Example with maxSize 2 and array [1,3]: putting 2 gives insertion point 1 and the array is
     * full, so 3 moves to the overflow and the array becomes [1,2]. Putting 5 gives insertion
     * point 2, which is at least maxSize, so 5 goes straight to the overflow.
     */
    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int indexOfKey = indexOfKey(comparable);
        if (indexOfKey >= 0) {
            return ((SortedMapEntry) this.entries.get(indexOfKey)).setValue(obj);
        }
        checkMutable();
        boolean isEmpty = this.entries.isEmpty();
        List list = this.entries;
        // The first insert swaps the shared empty list for a real ArrayList sized to maxSize.
        if (isEmpty && !(list instanceof ArrayList)) {
            this.entries = new ArrayList(this.maxSize);
        }
        // Turns the -(point + 1) result of indexOfKey back into the insertion point.
        int i = -(indexOfKey + 1);
        if (i >= this.maxSize) {
            return ensureOverflowMap().put(comparable, obj);
        }
        int size = this.entries.size();
        int i2 = this.maxSize;
        // When the array is full, its last, largest entry is evicted to the overflow first, so the
        // array stays sorted and never holds more than maxSize entries.
        if (size == i2) {
            SortedMapEntry evicted = (SortedMapEntry) this.entries.remove(i2 - 1);
            ensureOverflowMap().put(evicted.key, evicted.value);
        }
        this.entries.add(i, new SortedMapEntry(this, comparable, obj));
        return null;
    }

    public final void clear() {
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return indexOfKey(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    /**
     * Returns the array index of the key, or -(insertion point + 1) when it is absent; the
     * overflow is not searched. The last key is compared first, so a key above every array key
     * needs no binary search. For example, array [1,3] with key 4 returns -3, meaning insertion
     * point 2.
     */
    public final int indexOfKey(Comparable comparable) {
        int size = this.entries.size() - 1;
        if (size >= 0) {
            int compareTo = comparable.compareTo(((SortedMapEntry) this.entries.get(size)).key);
            if (compareTo <= 0) {
                if (compareTo == 0) {
                    return size;
                }
            } else {
                return -(size + 2);
            }
        }
        int i = 0;
        while (i <= size) {
            int i2 = (i + size) / 2;
            int compareTo2 = comparable.compareTo(((SortedMapEntry) this.entries.get(i2)).key);
            if (compareTo2 < 0) {
                size = i2 - 1;
            } else if (compareTo2 <= 0) {
                return i2;
            } else {
                i = i2 + 1;
            }
        }
        return -(i + 1);
    }

    /**
     * Removes array index i and, when the overflow is not empty, appends the overflow's smallest
     * entry to refill the slot. Example with maxSize 2, array [1,2] and overflow {5}: removing 1
     * leaves [2,5] and an empty overflow.
     */
    public final Object removeEntry(int i) {
        checkMutable();
        Object obj = ((SortedMapEntry) this.entries.remove(i)).value;
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries.add(new SortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView2(8, this);
        }
        return this.entrySetCache;
    }

    /**
     * For two maps of this class with the same size, equal array lengths lead to a pairwise,
     * in-order comparison of array entries and then of the overflows. Different array lengths fall
     * back to comparing entry sets. Any other map is compared with AbstractMap equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size != smallSortedMap.size()) {
            return false;
        }
        int size2 = this.entries.size();
        if (size2 != smallSortedMap.entries.size()) {
            return entrySet().equals(smallSortedMap.entrySet());
        }
        for (int i = 0; i < size2; i++) {
            if (!((Map.Entry) this.entries.get(i)).equals((Map.Entry) smallSortedMap.entries.get(i))) {
                return false;
            }
        }
        if (size2 != size) {
            return this.overflow.equals(smallSortedMap.overflow);
        }
        return true;
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Swaps in a TreeMap only while overflow is still the empty placeholder, and sets its
        // descending view at the same moment.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int indexOfKey = indexOfKey(comparable);
        if (indexOfKey >= 0) {
            return ((SortedMapEntry) this.entries.get(indexOfKey)).value;
        }
        return this.overflow.get(comparable);
    }

    /**
     * Adds up the array entries' hashes and adds the overflow map's hash only when the overflow
     * has entries.
     */
    public final int hashCode() {
        int size = this.entries.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((SortedMapEntry) this.entries.get(i2)).hashCode();
        }
        return this.overflow.size() > 0 ? i + this.overflow.hashCode() : i;
    }

    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    /**
     * Looks in the array first. An array hit goes through removeEntry, so the slot is refilled
     * from the overflow. Otherwise the key is removed from the overflow, and null is returned when
     * it is absent. A key that is not Comparable fails at the cast.
     */
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int indexOfKey = indexOfKey(comparable);
        if (indexOfKey >= 0) {
            return removeEntry(indexOfKey);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    public final int size() {
        return this.entries.size() + this.overflow.size();
    }
}
