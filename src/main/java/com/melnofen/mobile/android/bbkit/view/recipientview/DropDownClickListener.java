package com.melnofen.mobile.android.bbkit.view.recipientview;

import android.view.View;

/**
 * Click listener for the drop down icon
 */
public final class DropDownClickListener implements View.OnClickListener {
    public final BbKitChipRecipientGroupView view;

    public DropDownClickListener(BbKitChipRecipientGroupView chipRecipientView) {
        this.view = chipRecipientView;
    }

    @Override
    public final void onClick(View v) {
        // ChipActionListener sets the CLEAR tag while text is typed. Rebinding the last item, the
        // edit field, clears that text.
        if (BbKitChipRecipientGroupView.ActionButtonState.CLEAR == view.dropDownIcon.getTag()) {
            // For clear text icons, we use this implementation to clear the text in the edit field
            view.chipViewAdapter.notifyItemChanged(view.chipViewAdapter.getItemCount() - 1);
            return;
        }
        // The listener is optional, so the click is ignored until one is set.
        if (view.viewListener != null) {
            view.viewListener.onDropDownClicked();
        }
    }
}
