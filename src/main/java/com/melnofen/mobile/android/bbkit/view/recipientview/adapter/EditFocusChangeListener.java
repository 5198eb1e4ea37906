/*
 * Passes focus changes of the edit field to the action listener. The one exception is the first
 * focus loss after a chip is added, which is swallowed and clears suppressFocusReset.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.view.View;

public final class EditFocusChangeListener implements View.OnFocusChangeListener {
    public final ChipViewAdapter.EditViewHolder holder;

    public EditFocusChangeListener(ChipViewAdapter.EditViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onFocusChange(View view, boolean gainFocus) {
        if (holder.adapter.suppressFocusReset && !gainFocus) {
            holder.adapter.suppressFocusReset = false;
        } else if (holder.adapter.actionListener != null) {
            holder.adapter.actionListener.onEditTextFocusChange(gainFocus);
        }
    }
}
