/*
 * Produces a value on demand through get, taking no arguments.
 */
package com.melnofen.android.bbkit.function;

public interface Supplier<T> {
    T get();
}
