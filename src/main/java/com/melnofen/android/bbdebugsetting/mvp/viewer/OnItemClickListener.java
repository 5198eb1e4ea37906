package com.melnofen.android.bbdebugsetting.mvp.viewer;

import android.view.View;

/**
 * Hears a click on a list item view, with the data the item shows.
 */
public interface OnItemClickListener<T> {
    void onClick(View v, T itemData);
}
