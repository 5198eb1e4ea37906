/*
 * A HashMap that also records its keys, in first-insertion order, in orderedKeys. The list is
 * created lazily, and put, putAll, remove and clear keep it in step with the map. getOrderedKeys
 * returns that live list itself.
 */
package com.melnofen.android.BbFoundation.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderedHashMap<E, F> extends HashMap<E, F> {
    public List<E> orderedKeys;

    public final List<E> ensureOrderedKeys() {
        if (orderedKeys == null) {
            orderedKeys = CollectionUtil.newArrayList();
        }

        return orderedKeys;
    }

    public List<E> getOrderedKeys() {
        return ensureOrderedKeys();
    }

    @Override
    public F put(E key, F value) {
        List<E> okeys = ensureOrderedKeys();
        // A key already present keeps its place; only a new key is appended.
        if (!containsKey(key)) {
            okeys.add(key);
        }

        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends E, ? extends F> another) {
        List<E> okeys = ensureOrderedKeys();
        Set<? extends E> keys = another.keySet();
        for (E key : keys) {
            // The check runs before super.putAll, so each key new to this map is appended once,
            // and keys that replace existing values keep their place.
            if (!containsKey(key)) {
                okeys.add(key);
            }
        }

        super.putAll(another);
    }

    @Override
    public F remove(Object key) {
        // If the key is absent, the list is left unchanged.
        ensureOrderedKeys().remove(key);

        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureOrderedKeys().clear();

        super.clear();
    }
}
