/*
 * Tapping the edit field reports whether it already had focus with a visible cursor, then shows
 * the cursor at the end and schedules clearing of any chip highlight.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.view.View;

public final class EditViewClickListener implements View.OnClickListener {
    public final ChipViewAdapter.EditViewHolder holder;

    public EditViewClickListener(ChipViewAdapter.EditViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.actionListener != null) {
            // Read before showCursorAtEnd, which changes cursor visibility.
            holder.adapter.actionListener.onFocusChange(holder.editText.hasFocus() && holder.editText.isCursorVisible());
        }
        ChipViewAdapter.EditViewHolder.showCursorAtEnd(holder);
    }
}
