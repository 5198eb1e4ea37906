/*
 * Dismisses the snackbar through the static BbKitSnackBar.dismiss on any tap, whichever view was
 * clicked.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class SnackBarDismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View v) {
        BbKitSnackBar.dismiss();
    }
}
