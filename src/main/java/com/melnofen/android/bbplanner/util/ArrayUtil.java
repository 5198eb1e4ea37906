package com.melnofen.android.bbplanner.util;

import java.util.Collection;

/**
 * Null-safe helpers for indexes and containers used by the planner's data utilities.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * True when index addresses an element of a container of the given size.
     */
    public static boolean isValidArrayIndex(int index, int size) {
        return index >= 0 && index < size;
    }

    /**
     * Adds the item unless the container or the item is null.
     */
    public static <T> boolean containerSafeAdd(Collection<T> container, T item) {
        return container != null && item != null && container.add(item);
    }

    /**
     * Adds every item unless the container or the items are null.
     */
    public static <T> boolean containerSafeAddAll(Collection<T> container, Collection<? extends T> items) {
        return container != null && items != null && container.addAll(items);
    }
}
