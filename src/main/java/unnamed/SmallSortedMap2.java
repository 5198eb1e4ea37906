/*
 * Map of Comparable keys kept in two tiers. A sorted array of up to 16 SmallSortedMapEntry objects
 * holds the smallest keys, and an overflow map holds the rest; the overflow becomes a TreeMap once
 * a key spills over. Lookups binary-search the array, then fall back to the overflow. Inserts keep
 * the array sorted and push its largest entry to the overflow when full, while removals refill the
 * array from the overflow's smallest entry. put, remove and clear go through checkMutable, so
 * isImmutable turns them into UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A custom map implementation similar to ArrayMap that keeps iteration
 * order as key ascending order, optimized for the case where the list of
 * entries is very small.
 */
public final class SmallSortedMap2 extends AbstractMap {
    /**
     * Sorted ascending by key in slots 0 to entryCount - 1. Allocated with 16 slots by the first
     * insert of a new key, and set to null by clear.
     */
    public Object[] entries;
    /**
     * Number of live array slots, from 0 to 16.
     */
    public int entryCount;


    /**
     * Descending view of the overflow entries.
     */
    @SuppressWarnings("unchecked")
    public Map overflowView = (overflow = Collections.EMPTY_MAP);

    /**
     * Holds entries whose keys sort after every array key. It starts as the shared immutable empty
     * map and is replaced by a TreeMap through ensureOverflowMap before the first insertion.
     */
    public Map overflow;
    public volatile EntrySetView entrySetView;

    /**
     * When true, checkMutable rejects put, remove and clear with UnsupportedOperationException.
     */
    public boolean isImmutable;

    /**
     * Returns the array index of key, or -(insertion point + 1) when it is absent. For example,
     * with keys [10, 20, 30], searching 25 returns -3 (insert at slot 2). Searching 40 returns -4
     * through the last-key check.
     */
    public int binarySearch(Comparable key) {
        int low = 0;
        int high = this.entryCount - 1;

        // With an empty array both the shortcut and the loop are skipped, so the result is -1,
        // meaning insert at slot 0.
        if (high >= 0) {
            // Optimization: check if key is greater
            int cmp = key.compareTo(((SmallSortedMapEntry) this.entries[high]).key);
            if (cmp > 0) {
                // A key beyond the last one is answered in one comparison: -(high + 2) equals
                // -(entryCount + 1).
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((SmallSortedMapEntry) this.entries[mid]).key);

            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Shifts later slots left over the removed one and returns its value. If the overflow has
     * entries, its smallest entry then fills the freed last slot, so the array keeps holding the
     * smallest keys. index must be below entryCount.
     */
    public Object removeArrayEntry(int index) {
        checkMutable();
        SmallSortedMapEntry removed = (SmallSortedMapEntry) this.entries[index];
        // Moves entryCount - index - 1 entries; for example, removing index 1 of 4 shifts slots 2
        // and 3 down to 1 and 2.
        System.arraycopy(this.entries, index + 1, this.entries, index, this.entryCount - index - 1);
        this.entryCount--;
        if (!this.overflow.isEmpty()) {
            Iterator iterator = ensureOverflowMap().entrySet().iterator();
            // A non-empty overflow is always the TreeMap installed by ensureOverflowMap, so next()
            // yields its smallest key, which is above every array key.
            Map.Entry next = (Map.Entry) iterator.next();
            this.entries[this.entryCount] = new SmallSortedMapEntry(this, (Comparable) next.getKey(), next.getValue());
            this.entryCount++;
            iterator.remove();
        }
        return removed.value;
    }

    /**
     * @return the entries stored in the overflow map, or an empty set if there are none
     */
    public Set getOverflowEntries() {
        if (this.overflow.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.overflow.entrySet();
    }

    @Override
    public void clear() {
        checkMutable();
        // Drops the array completely, so the next insert allocates a fresh 16-slot array.
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        // Skipped while empty, because the initial overflow is the immutable empty map.
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // Keys must be Comparable; get, put and remove make the same cast and throw
        // ClassCastException otherwise.
        Comparable comparableKey = (Comparable) key;
        return binarySearch(comparableKey) >= 0 || this.overflow.containsKey(comparableKey);
    }

    @Override
    public Set entrySet() {
        // The view is created on first use and reused afterwards.
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(7, this);
        }
        return this.entrySetView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap2)) {
            // Any other map is compared through AbstractMap's entry-by-entry check.
            return super.equals(o);
        }
        SmallSortedMap2 other = (SmallSortedMap2) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int numArrayEntries = this.entryCount;
        // With equal array counts, the sorted arrays line up slot by slot. If the counts differ,
        // the split between tiers differs, so the entry sets are compared instead.
        if (numArrayEntries == other.entryCount) {
            for (int i = 0; i < numArrayEntries; i++) {
                if (!getEntry(i).equals(other.getEntry(i))) {
                    return false;
                }
            }
            // A size larger than the array count means overflow entries exist and must match too.
            if (numArrayEntries != size) {
                return this.overflow.equals(other.overflow);
            }
            return true;
        } else {
            return entrySet().equals(other.entrySet());
        }
    }

    @Override
    public Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int index = binarySearch(comparableKey);
        // A key missing from the array can only be in the overflow.
        if (index >= 0) {
            return ((SmallSortedMapEntry) this.entries[index]).value;
        }
        return this.overflow.get(comparableKey);
    }

    @Override
    public int hashCode() {
        // Adds the array entries' hashes to the overflow map's hash, which AbstractMap also
        // computes as a sum over entries, so the total is summed over all entries.
        int hashCode = 0;
        int numArrayEntries = this.entryCount;
        for (int i = 0; i < numArrayEntries; i++) {
            hashCode += this.entries[i].hashCode();
        }
        return this.overflow.size() > 0 ? hashCode + this.overflow.hashCode() : hashCode;
    }

    /**
     * @return a mutable SortedMap representing the overflow entries
     */
    @SuppressWarnings("unchecked")
    public SortedMap ensureOverflowMap() {
        checkMutable();
        // Installs a TreeMap on first need and points overflowView at its descending view. Once
        // installed, the TreeMap is kept even after it empties.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowView = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public Object put(Object key, Object value) {
        Comparable comparableKey = (Comparable) key;
        return putInternal(comparableKey, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object putInternal(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return ((SmallSortedMapEntry) this.entries[index]).setValue(value);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // Decodes binarySearch's negative result; for example, index -4 gives position 3.
        int position = -(index + 1); // insertion position

        // Position 16 or more means all 16 slots hold smaller keys, so the new key belongs in the
        // overflow.
        if (position >= 16) {
            return ensureOverflowMap().put(key, value);
        }
        // When the array is full, the entry in slot 15 moves to the overflow and the count drops
        // to 15, which frees room for the shift below.
        if (this.entryCount == 16) {
            SmallSortedMapEntry last = (SmallSortedMapEntry) this.entries[15];
            this.entryCount--;
            ensureOverflowMap().put(last.key, last.value);
        }
        // Copying 15 - position slots keeps the move inside the 16-slot array; for example,
        // position 3 moves slots 3 to 14 into 4 to 15.
        System.arraycopy(this.entries, position, this.entries, position + 1, 15 - position);
        this.entries[position] = new SmallSortedMapEntry(this, key, value);
        this.entryCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int index = binarySearch(comparableKey);
        // Array hits go through removeArrayEntry so the gap is refilled from the overflow.
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        // A key that is neither in the array nor in an empty overflow is absent, so the result is
        // null.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparableKey);
    }

    @Override
    public int size() {
        return this.entryCount + this.overflow.size();
    }

    public SmallSortedMapEntry getEntry(int index) {
        // Only slots below entryCount hold live entries, so higher indexes throw even though the
        // array has 16 slots.
        if (index >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (SmallSortedMapEntry) this.entries[index];
    }
}
