/*
 * Reports a clicked row's view, position and item to the caller.
 */
package com.melnofen.android.plannerprogramlist.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClicked(View view, int index, T item);
}
