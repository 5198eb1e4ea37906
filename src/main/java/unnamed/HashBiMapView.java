/*
 * Presents a HashBiMap from the other side, as its inverse: keys here are the backing map's
 * values, and values here are its keys. Every operation reads or writes that one backing map, so
 * changes show in both directions, and inverse returns the backing map itself.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

public final class HashBiMapView extends AbstractMap implements BiMap, Serializable {
    /**
     * Created on the first entrySet call and reused after that; because it is transient, it is
     * built again after deserialization.
     */
    public transient BiMapEntrySet entrySetCache;
    public final HashBiMap map;

    public HashBiMapView(HashBiMap hashBiMap) {
        this.map = hashBiMap;
    }

    @Override // java.util.Map
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key of this view is a value of the backing map, so the two lookups cross over.
        return this.map.containsValue(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        BiMapEntrySet biMapEntrySet = this.entrySetCache;
        if (biMapEntrySet == null) {
            BiMapEntrySet biMapEntrySet2 = new BiMapEntrySet(this.map);
            this.entrySetCache = biMapEntrySet2;
            return biMapEntrySet2;
        }
        return biMapEntrySet;
    }

    @Override // com.google.common.collect.BiMap
    public final Object forcePut(Object obj, Object value) {
        // forcePut and put differ only in the flag passed to map.m: true here and false in put.
        return this.map.m(true, obj, value);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        HashBiMap hashBiMap = this.map;
        // Throws NullPointerException here if the backing map is null.
        hashBiMap.getClass();
        int i = hashBiMap.i(HashUtil.hashOf(obj), obj);
        // A result of -1 returns null; any other result is used as an index into map.d.
        if (i == -1) {
            return null;
        }
        return hashBiMap.d[i];
    }

    @Override // com.google.common.collect.BiMap
    public final BiMap inverse() {
        return this.map;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        return this.map.values();
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object value) {
        return this.map.m(false, obj, value);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        HashBiMap hashBiMap = this.map;
        hashBiMap.getClass();
        int hash = HashUtil.hashOf(obj);
        int i = hashBiMap.i(hash, obj);
        if (i == -1) {
            return null;
        }
        // The value is read before map.p is called with the same index and with the hash computed
        // once above.
        Object removed = hashBiMap.d[i];
        hashBiMap.p(i, hash);
        return removed;
    }

    @Override // java.util.Map
    public final int size() {
        return this.map.f;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set values() {
        return this.map.keySet();
    }
}
