/*
 * Positive-button callback that dismisses the BbCustomDialog it was constructed with, and does
 * nothing more.
 */
package com.melnofen.android.base.view;

public final class DismissOnPositiveClick implements BbCustomDialog.PositiveButtonCallbacks {
    public final BbCustomDialog dialog;

    public DismissOnPositiveClick(BbCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick() {
        dialog.dismiss();
    }
}
