package com.melnofen.android.curriculum.adapter;

import android.view.View;

/**
 * Generic row click callback. CurriculumAdapter passes the clicked row view, its item and its
 * adapter position.
 */
public interface OnItemClickListener<T> {
    /**
     * This callback method is generally for item clicked in RecyclerView (or ListView).
     * @param view Clicked view
     * @param data Data of the item
     * @param index Index of the item
     */
    void onItemClicked(View view, T data, int index);
}
