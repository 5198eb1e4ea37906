/*
 * Tracks pooled instances in a map from instance to a used flag. obtain returns the first free
 * instance in HashMap iteration order, not insertion order, and calls the supplier only when none
 * is free. Either way the result is stored as free. setUsed changes only instances already in the
 * map, so instances enter the pool only through obtain.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 对标记的React对象进行复用
 */
/* package */
class Pool<T> {
    /**
     * 使用标记，true表示已被使用，false表示未被使用、可复用
     */
    private final HashMap<T, Boolean> map = new HashMap<>();


    @NonNull
    /* package */
    T obtain(@NonNull Supplier<T> supplier) {
        // Both containsValue and the loop scan every entry, so obtain is linear in the pool size.
        T wrapper = null;
        //优先复用标记为false（未被使用）的对象
        if(map.containsValue(false)){
            // get one instance that is not used
            Iterator<Map.Entry<T, Boolean>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<T, Boolean> entry = iter.next();
                if (!entry.getValue()) {
                    wrapper = entry.getKey();
                    break;
                }
            }
        }
        // Reached only when no instance is free.
        if (wrapper == null) {
            wrapper = supplier.get();
        }
        //登记到池中，标记为未被使用
        map.put(wrapper, false);
        return wrapper;
    }

    /* package */
    void setUsed(@Nullable T t, boolean used) {
        // Ignores instances that are not already pooled.
        if (t != null && contains(t)) {
            map.put(t, used);
        }
    }

    @VisibleForTesting
    boolean isUsed(@Nullable T t) {
        // An instance that is absent or null counts as not used.
        final Boolean used = map.get(t);
        return used != null && used;
    }

    int size() {
        return map.size();
    }

    boolean contains(@Nullable T t) {
        return map.containsKey(t);
    }

    @NonNull
    /* package */
    Set<T> instances() {
        // The key set is backed by the map, so removing through it removes from the pool.
        return map.keySet();
    }

    @VisibleForTesting
    void remove(@Nullable T t) {
        map.remove(t);
    }

    void clear() {
        map.clear();
    }
}
