/*
 * Callback for a tapped favorite row, given the row view, its item data and its position.
 */
package com.melnofen.android.favoritelist.adapter;

import android.view.View;

import com.melnofen.android.favoritelist.viewdata.FavoriteItemData;

public interface OnItemClickListener {
    public void OnItemClicked(View view, FavoriteItemData favoriteItemData, int position);
}
