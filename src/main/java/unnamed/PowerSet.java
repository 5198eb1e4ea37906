/*
 * Models the power set of a given set without storing subsets: elements are mapped to index
 * positions once, and subsets are produced on demand by an IndexedView built with this set and its
 * size.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class PowerSet extends AbstractSet {
    public final ImmutableMap itemsToIndex;

    public PowerSet(Set set) {
        // The 30-element cap keeps size, 1 << n, a positive int: 1 << 30 is 1073741824, while 1 <<
        // 31 would be negative.
        Preconditions.checkArgument(set.size() <= 30, "Too many elements to create power set: %s > 30", set.size());
        this.itemsToIndex = Maps.indexMap(set);
    }

    public boolean contains(Object object) {
        // Membership needs no enumeration: any Set whose elements all belong to the input is a
        // subset, including the empty set.
        if (object instanceof Set && this.itemsToIndex.keySet().containsAll((Set)object)) {
            return true;
        }
        return false;
    }

    public boolean equals(Object object) {
        if (object instanceof PowerSet) {
            PowerSet powerSet = (PowerSet)object;
            return this.itemsToIndex.keySet().equals(powerSet.itemsToIndex.keySet());
        }
        return super.equals(object);
    }

    public int hashCode() {
        ImmutableMap immutableMap = this.itemsToIndex;
        Set set = immutableMap.keySet();
        int n = set.hashCode();
        immutableMap = this.itemsToIndex;
        int n2 = immutableMap.size();
        // Shift binds looser than minus, so this is hash << (size - 1); for three elements with
        // key-set hash h it gives h << 2, since each element lies in half of the 2^n subsets.
        return n << n2 - 1;
    }

    public boolean isEmpty() {
        // Never empty: even an empty input has one subset, the empty set, so size is 1.
        return false;
    }

    public Iterator iterator() {
        IndexedView indexedView = new IndexedView(this, this.size(), 4);
        return indexedView;
    }

    public int size() {
        ImmutableMap immutableMap = this.itemsToIndex;
        int n = immutableMap.size();
        return 1 << n;
    }

    public String toString() {
        ImmutableMap immutableMap = this.itemsToIndex;
        return "powerSet(" + immutableMap + ")";
    }
}
