/*
 * Delayed job posted by showCursorAtEnd; it clears the highlighted chip and rebinds it through
 * resetSelectionItems(true).
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

public final class ResetSelectionTask implements Runnable {
    public final ChipViewAdapter.EditViewHolder holder;

    public ResetSelectionTask(ChipViewAdapter.EditViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.adapter.resetSelectionItems(true);
    }
}
