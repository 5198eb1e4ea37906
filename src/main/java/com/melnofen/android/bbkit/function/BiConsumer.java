/*
 * Callback that takes two values and returns nothing, through apply.
 */
package com.melnofen.android.bbkit.function;

public interface BiConsumer<T1, T2> {
    void apply(T1 object1, T2 object2);
}
