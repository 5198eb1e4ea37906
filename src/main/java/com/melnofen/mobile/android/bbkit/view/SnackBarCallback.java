/*
 * Reports to the static BbKitSnackBar.clickHandler when an UNDO snackbar goes away without its
 * action being used. Every other type, and onShown, does nothing.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.google.android.material.snackbar.Snackbar;

public final class SnackBarCallback extends Snackbar.Callback {

    public final BbKitSnackBar snackBar;
    public final BbKitSnackBar.SnackBarType snackBarType;

    /**
     * snackBarType is fixed here, and only UNDO lets onDismissed report anything.
     */
    public SnackBarCallback(final BbKitSnackBar snackBar,
                 final BbKitSnackBar.SnackBarType snackBarType) {
        this.snackBar = snackBar;
        this.snackBarType = snackBarType;
    }

    @Override
    public final void onShown(final Snackbar snackbar) {}

    /**
     * visibleFlag is true once SnackBarActionClickListener has handled the tap, and the dismiss
     * event code is never consulted.
     */
    @Override
    public final void onDismissed(final Snackbar snackbar, final int event) {
        // An undo snackbar that went away without its action being used reports the dismissal
        if (!snackBar.visibleFlag && snackBarType == BbKitSnackBar.SnackBarType.UNDO) {
            snackBar.visibleFlag = false;
            if (BbKitSnackBar.clickHandler != null) {
                BbKitSnackBar.clickHandler.onSnackBarDismiss();
            }
        }
    }
}
