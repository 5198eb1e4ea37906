/*
 * Handles key-down events in the edit field. Backspace on an empty field first highlights the last
 * chip, and a second backspace deletes the highlighted chip; Enter is consumed and other keys are
 * not.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EditKeyListener implements View.OnKeyListener {
    public final ChipViewAdapter.EditViewHolder holder;

    public EditKeyListener(ChipViewAdapter.EditViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(holder.editText.getText())) {
                if (holder.adapter.selectedPosition == RecyclerView.NO_POSITION) {
                    holder.adapter.updateSelectionItems(holder.adapter.getEditFieldPosition() - 1);
                    // Set directly because refreshItems has just cleared it and the rebind that
                    // would restore it happens later. With no chips the value is -1, the same as
                    // NO_POSITION.
                    holder.adapter.selectedPosition = holder.adapter.getEditFieldPosition() - 1;
                } else {
                    holder.adapter.deleteItem();
                }
                holder.editText.setFocusable(true);
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_ENTER;
        }
    }
}
