/*
 * A read-only Set with two modes, chosen by which constructor is used. In mode 0, built from a
 * size and a map, it stands for every subset of the map's keys with exactly that size. In mode 1,
 * built from a map and a mask, it stands for the keys whose Integer value in the map names a bit
 * set in the mask. contains, size, iterator and toString each switch on mode. subsetSize holds the
 * size in mode 0 and the mask in mode 1.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class CombinationSet extends AbstractSet {
    public final int mode;
    public final int subsetSize;
    public final ImmutableMap elements;

    public CombinationSet(int size, ImmutableMap immutableMap) {
        this.mode = 0;
        this.subsetSize = size;
        this.elements = immutableMap;
    }

    @Override // java.util.Collection, java.util.AbstractCollection, java.util.Set
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // Example with keys {a, b, c} and size 2: {a, c} is contained, {a} fails the size
                // check, and {a, d} fails containsAll.
                if ((obj instanceof Set) && ((Set) obj).size() == this.subsetSize) {
                    return this.elements.keySet().containsAll((Set) obj);
                }
                return false;
            default:
                Integer num = (Integer) this.elements.get(obj);
                // Example with mask 0b101: keys mapped to 0 or 2 are contained and a key mapped to
                // 1 is not. A key absent from the map gives null and returns false.
                if (num != null && (this.subsetSize & (1 << num.intValue())) != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Set, java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        int currentMode = this.mode;
        ImmutableMap immutableMap = this.elements;
        switch (currentMode) {
            case 0:
                return new CombinationIterator(immutableMap, this.subsetSize);
            default:
                return new BitmaskIterator(this);
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (this.mode) {
            case 0:
                // The count comes from a formula, not from iterating: 4 keys choose 2 gives 6.
                // Guava's binomial returns Integer.MAX_VALUE when the true count doesn't fit in an
                // int.
                return IntMath.binomial(this.elements.size(), this.subsetSize);
            default:
                // The number of set bits is the element count, for example mask 0b1011 gives 3.
                return Integer.bitCount(this.subsetSize);
        }
    }

    @Override
    public String toString() {
        int currentMode = this.mode;
        ImmutableMap immutableMap = this.elements;
        switch (currentMode) {
            case 0:
                return ContentTypeHelper.appendAndBuild(new StringBuilder("Sets.combinations(").append(immutableMap.keySet()).append(", "), this.subsetSize, ")");
            default:
                // Mode 1 uses AbstractCollection's listing of the elements.
                return super.toString();
        }
    }

    public CombinationSet(ImmutableMap immutableMap, int mask) {
        this.mode = 1;
        this.elements = immutableMap;
        this.subsetSize = mask;
    }
}
