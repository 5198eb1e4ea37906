/*
 * Callback that takes three typed arguments and returns nothing.
 */
package com.melnofen.android.BbKit.function;

public interface TriConsumer<T1, T2, T3>
{
    void apply(T1 t1, T2 t2, T3 t3);
}
