/*
 * Negative-button callback that dismisses the BbCustomDialog passed to its constructor.
 */
package com.melnofen.android.base.view;

public final class DismissOnNegativeClick implements BbCustomDialog.NegativeButtonCallbacks {
    public final BbCustomDialog d;

    public DismissOnNegativeClick(BbCustomDialog d) {
        this.d = d;
    }

    @Override
    public final void onNegativeButtonClick() {
        d.dismiss();
    }
}
