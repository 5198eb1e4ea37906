/*
 * Map with Comparable keys kept in sorted order. The maxArraySize smallest keys sit in an
 * ArrayList of MapEntry, and larger keys sit in a TreeMap overflow. Lookups binary-search the
 * list, then try the overflow. Insertion into a full list evicts its largest entry to the
 * overflow, and removal from the list pulls the smallest overflow entry back. This keeps every
 * list key below every overflow key. Both containers start as shared empty placeholders and are
 * replaced lazily.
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

/**
 * Sorted map that keeps up to a fixed number of entries in a sorted list and
 * the remaining ones in an overflow tree map.
 */
public final class HybridSortedMap extends AbstractMap {
    public static final int ZERO = 0;
    /**
     * When true, checkMutable makes every mutator here throw UnsupportedOperationException.
     */
    public boolean immutable;
    public volatile EntrySetView2 entrySetView;
    public volatile DescendingEntrySetView descendingEntrySetView;
    public final int maxArraySize;
    public List entryList;
    public Map overflowEntries;
    /**
     * Starts as the same empty placeholder and is replaced with the TreeMap's descending view
     * whenever overflowEntries becomes a TreeMap.
     */
    public Map overflowEntriesDescending;

    public HybridSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        // No storage is allocated until the first insertion of each kind.
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.overflowEntriesDescending = this.overflowEntries;
    }

    /**
     * Returns the index of the key in the sorted list, or -(insertion point + 1) if it is absent.
     */
    public final int binarySearchInArray(Comparable key) {
        int size = this.entryList.size();
        int high = size - 1;
        if (high >= 0) {
            // Checking the last key first answers appends without a search. For example, key 7
            // against [1,3,5] returns -(3 + 1) = -4.
            int compareTo = key.compareTo(((MapEntry) this.entryList.get(high)).key);
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareTo = key.compareTo(((MapEntry) this.entryList.get(mid)).key);
            if (compareTo < 0) {
                high = mid - 1;
            } else if (compareTo <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // For example, key 4 in [1,3,5] ends with low 2 and returns -3.
        return -(low + 1);
    }

    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) this.entryList.get(index);
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearchInArray(key);
        if (index >= 0) {
            return ((MapEntry) this.entryList.get(index)).setValue(value);
        }
        checkMutable();
        // Swaps the empty placeholder for an ArrayList of capacity maxArraySize. clear keeps that
        // ArrayList afterwards.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
        }
        int insertionPoint = -(index + 1);
        // This index can only reach maxArraySize when the list is full and the key exceeds every
        // list key. For example, with max 2 and list [1,3], key 5 goes to the overflow.
        if (insertionPoint >= this.maxArraySize) {
            return getOverflowEntriesMutable().put(key, value);
        }
        // A full list evicts its largest entry before inserting. With max 2 and list [1,3], key 2
        // sends 3 to the overflow and leaves [1,2].
        if (this.entryList.size() == this.maxArraySize) {
            MapEntry lastEntry = (MapEntry) this.entryList.remove(this.maxArraySize - 1);
            getOverflowEntriesMutable().put(lastEntry.key, lastEntry.value);
        }
        this.entryList.add(insertionPoint, new MapEntry(this, key, value));
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // A key that is not Comparable throws ClassCastException here.
        Comparable comparable = (Comparable) obj;
        return binarySearchInArray(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView2(4, this);
        }
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HybridSortedMap)) {
            return super.equals(obj);
        }
        HybridSortedMap other = (HybridSortedMap) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int arraySize = this.entryList.size();
        // When entry counts match but the split between list and overflow differs, slot-by-slot
        // comparison cannot work, so the entry sets are compared instead.
        if (arraySize != other.entryList.size()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < arraySize; i++) {
            if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
                return false;
            }
        }
        // List entries have already matched in order, so the overflow maps are compared only when
        // they hold entries.
        if (arraySize != size) {
            return this.overflowEntries.equals(other.overflowEntries);
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = binarySearchInArray(comparable);
        if (index >= 0) {
            return ((MapEntry) this.entryList.get(index)).value;
        }
        return this.overflowEntries.get(comparable);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap getOverflowEntriesMutable() {
        checkMutable();
        // The TreeMap and its descending view are set together, so both fields always show the
        // same data.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.overflowEntriesDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    public final Iterable getOverflowEntries() {
        if (this.overflowEntries.isEmpty()) {
            return EmptyIterables.INSTANCE;
        }
        return this.overflowEntries.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int size = this.entryList.size();
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Sums entry hashes over the list, then the overflow, matching the sum-of-entries
            // shape of AbstractMap.hashCode.
            hash += ((MapEntry) this.entryList.get(i)).hashCode();
        }
        if (this.overflowEntries.size() > 0) {
            return this.overflowEntries.hashCode() + hash;
        }
        return hash;
    }

    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removedValue = ((MapEntry) this.entryList.remove(index)).value;
        if (!this.overflowEntries.isEmpty()) {
            // Move the smallest overflow entry into the freed slot of the list.
            Iterator it = getOverflowEntriesMutable().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            // The moved entry is larger than every remaining list key, so appending it keeps the
            // list sorted.
            this.entryList.add(new MapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return removedValue;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int index = binarySearchInArray(comparable);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        // When the key is not in the list, it can only be in the overflow. An empty overflow gives
        // null directly.
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
