/*
 * Mutable entry of SmallSortedMap3 that orders entries by key and follows the Map.Entry rules for
 * equality and hashing, so it equals any Map.Entry with an equal key and value. setValue asks the
 * owner to check mutability before writing.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    
    public final SmallSortedMap3 owner;
    public final Comparable key;
    public Object value;
    
    public SortedMapEntry(final SmallSortedMap3 owner, final Comparable key, final Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
    
    /**
     * Only keys are compared; a null key here throws NullPointerException, and an argument that is
     * not a SortedMapEntry throws ClassCastException.
     */
    @Override
    public final int compareTo(final Object o) {
        return this.key.compareTo(((SortedMapEntry) o).key);
    }
    
    /**
     * A null key or value matches only null; for example, ("a", null) equals any entry whose key
     * is "a" and whose value is null.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (o instanceof Entry) {
                final Entry<Object,Object> entry = (Entry<Object,Object>)o;
                final Comparable key = this.key;
                final Object key2 = entry.getKey();
                Label_0042: {
                    if (key != null) {
                        if (key.equals(key2)) {
                            break Label_0042;
                        }
                    } else if (key2 == null) {
                        break Label_0042;
                    }
                    b = false;
                    return b;
                }
                final Object value = this.value;
                final Object value2 = entry.getValue();
                if (value != null) {
                    return value.equals(value2);
                }
                if (value2 == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        // Key hash XOR value hash, with null counted as 0; for example, key "a" with a null value
        // gives 97 ^ 0 = 97.
        final Comparable key = this.key;
        int hashCode = 0;
        int hashCode2;
        if (key == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = key.hashCode();
        }
        final Object value = this.value;
        if (value != null) {
            hashCode = value.hashCode();
        }
        return hashCode2 ^ hashCode;
    }
    
    @Override
    public final Object setValue(Object o) {
        // If checkMutable throws, the value is left unchanged.
        this.owner.checkMutable();
        final Object oldValue = this.value;
        this.value = o;
        return oldValue;
    }
    
    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
