/*
 * Click handler attached to each chip view: it sends the tapped chip's display name and current
 * adapter position to the adapter's action listener, and leaves any selection change to that
 * listener.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.view.View;

public final class ChipClickListener implements View.OnClickListener {
    public final ChipViewAdapter.ViewHolder holder;

    public ChipClickListener(ChipViewAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.adapter.actionListener != null) {
            holder.adapter.actionListener.onChipSelected(holder.adapter.items.get(holder.getAdapterPosition()).getProfileDisplayName(), holder.getAdapterPosition());
        }
    }
}
