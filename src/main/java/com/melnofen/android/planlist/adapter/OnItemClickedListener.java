/*
 * Callback a list adapter uses to report a tapped item and its position.
 */
package com.melnofen.android.planlist.adapter;

import android.view.View;

public interface OnItemClickedListener<T> {

    void onItemClicked(View view, T t, int position);
}
