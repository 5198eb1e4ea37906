/*
 * Callback that takes two typed arguments and returns one result.
 */
package com.melnofen.android.BbKit.function;

public interface BiFunction<T1, T2, R>
{
    R apply(T1 t1, T2 t2);
}
