/*
 * Guava Function that looks keys up in a fixed map and fails for keys the map does not contain.
 * Equality and hash code come from the map alone.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Map;

public final class MapFunction2<K, V> implements Function<K, V>, Serializable {
    public final Map<K, V> map;

    public MapFunction2(Map<K, V> map) {
        // A null map throws NullPointerException here.
        this.map = (Map) Preconditions.checkNotNull(map);
    }

    @Override
    public V apply(K k) {
        V v = this.map.get(k);
        // get alone cannot tell a missing key from a key mapped to null. A key mapped to null
        // returns null, while a missing key throws IllegalArgumentException naming that key.
        Preconditions.checkArgument(v != null || this.map.containsKey(k), "Key '%s' not present in map", k);
        return v;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MapFunction2) {
            return this.map.equals(((MapFunction2) obj).map);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    public String toString() {
        return "Functions.forMap(" + this.map + ")";
    }
}
