/*
 * Watches the edit field's text. Each change is stored as the adapter's searchText, which decides
 * how refreshItems rebinds, and is passed to onContactTextChanged.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class EditTextWatcher implements TextWatcher {
    public final ChipViewAdapter.EditViewHolder holder;

    public EditTextWatcher(ChipViewAdapter.EditViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.adapter.searchText = s.toString();
        if (holder.adapter.actionListener != null) {
            holder.adapter.actionListener.onContactTextChanged(s.toString());
        }
        // Typing while a chip is highlighted brings back the cursor and schedules the highlight to
        // be cleared.
        if (holder.adapter.selectedPosition != RecyclerView.NO_POSITION) {
            ChipViewAdapter.EditViewHolder.showCursorAtEnd(holder);
        }
    }
}
