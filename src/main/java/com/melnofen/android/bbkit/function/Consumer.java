/*
 * Callback that takes one value and returns nothing, through apply.
 */
package com.melnofen.android.bbkit.function;

public interface Consumer<T> {
    void apply(T object);
}
