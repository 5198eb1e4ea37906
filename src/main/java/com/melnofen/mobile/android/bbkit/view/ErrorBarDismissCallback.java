/*
 * Maps slide-in bar dismissal onto an error view listener: dismiss start becomes will-dismiss and
 * dismiss end becomes did-dismiss.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class ErrorBarDismissCallback extends BbKitSlideInBar.Callback {
    /**
     * May be null; both callbacks then do nothing.
     */
    public final BbKitErrorBar.ErrorViewListener listener;

    public ErrorBarDismissCallback(BbKitErrorBar.ErrorViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismissEnd(BbKitSlideInBar bar) {
        if(listener != null) {
            listener.onErrorViewDidDismiss();
        }
    }

    @Override
    public final void onDismissStart(BbKitSlideInBar bar) {
        if(listener != null) {
            listener.onErrorViewWillDismiss();
        }
    }
}
