/*
 * Builds a new instance when a Pool has none free to reuse.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.support.annotation.NonNull;

/**
 * 用于构造新对象
 */
public interface Supplier<T> {
    @NonNull
    T get();
}
