/*
 * Map entry that pairs a Guava Range key with a value; both are fixed at construction.
 */
package unnamed;

import com.google.common.collect.Range;

public final class RangeEntry<K, V> extends BaseMapEntry {
    public final Range<K> range;
    public final V value;

    public RangeEntry(Range<K> range, V v) {
        super(0);
        this.range = range;
        this.value = v;
    }

    @Override
    public Range<K> getKey() {
        // The range is returned as stored.
        return this.range;
    }

    @Override
    public V getValue() {
        return this.value;
    }
}
