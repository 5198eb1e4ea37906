/*
 * Closes the given dialog when its negative button is clicked, acting as that button's callback.
 */
package com.melnofen.android.bblearnshared.view;

final public class DismissOnNegativeClick implements BbCustomDialog.NegativeButtonCallbacks {

    public final BbCustomDialog dialog;

    public DismissOnNegativeClick(BbCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeButtonClick() {
        dialog.dismiss();
    }
}
