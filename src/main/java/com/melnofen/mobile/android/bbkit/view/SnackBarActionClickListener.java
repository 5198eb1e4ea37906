/*
 * Handles a tap on the snackbar's action. It sets visibleFlag, notifies the shared static
 * clickHandler if one is set, then dismisses through the static BbKitSnackBar.dismiss.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class SnackBarActionClickListener implements View.OnClickListener {

    public final BbKitSnackBar snackBar;

    public SnackBarActionClickListener(final BbKitSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void onClick(View view) {
        // Set before dismissing so that SnackBarCallback.onDismissed sees true and does not also
        // report onSnackBarDismiss for this snackbar.
        snackBar.visibleFlag = true;

        if (BbKitSnackBar.clickHandler != null) {
            BbKitSnackBar.clickHandler.onActionButtonClicked();
        }
        BbKitSnackBar.dismiss();
    }
}
