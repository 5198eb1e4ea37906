/*
 * Closes the given dialog when its positive button is clicked, acting as that button's callback.
 */
package com.melnofen.android.bblearnshared.view;

final public class DismissOnPositiveClick implements BbCustomDialog.PositiveButtonCallbacks {

    public final BbCustomDialog dialog;

    public DismissOnPositiveClick(BbCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick() {
        dialog.dismiss();
    }
}
