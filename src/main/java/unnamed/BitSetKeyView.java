/*
 * Set view of the keys that an ImmutableMap maps to an Integer position whose bit is set in a
 * BitSet. contains needs both the mapping and the set bit, so a key the map lacks gives false.
 * size returns the count passed at construction without recounting, so callers must pass the
 * number of set bits.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractSet;
import java.util.BitSet;
import java.util.Iterator;

public final class BitSetKeyView extends AbstractSet {
    public final ImmutableMap map;
    public final int cardinality;
    public final BitSet bits;

    public BitSetKeyView(ImmutableMap immutableMap, BitSet bitSet, int i) {
        this.map = immutableMap;
        this.bits = bitSet;
        this.cardinality = i;
    }

    @Override
    public final boolean contains(Object object) {
        Integer num = (Integer) this.map.get(object);
        return (num == null || !this.bits.get(num.intValue())) ? false : true;
    }

    @Override
    public final Iterator iterator() {
        return new CombinationIterator(this.bits, this.map);
    }

    @Override
    public final int size() {
        return this.cardinality;
    }
}
