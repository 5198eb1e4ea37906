/*
 * Callback for a tapped row, giving its view, position and data.
 */
package com.melnofen.android.electivelist.adapter;

import android.view.View;

public interface OnItemClickedListener<T> {
    void onClicked(View view, int position, T data);
}
