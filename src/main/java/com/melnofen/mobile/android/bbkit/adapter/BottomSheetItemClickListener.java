/*
 * Click handler for one bottom-sheet row that captures the row's text and position at bind time
 * and forwards them on click to the adapter's OnItemClickListener.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.view.View;

public final class BottomSheetItemClickListener implements View.OnClickListener
{

    public final BottomSheetListAdapter adapter;
    public final String item;
    public final int position;

    public BottomSheetItemClickListener(BottomSheetListAdapter adapter, String item, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View it)
    {
        final BottomSheetListAdapter.OnItemClickListener itemClickListener = adapter.itemClickListener;
        itemClickListener.onItemClick(item, position);
    }
}
