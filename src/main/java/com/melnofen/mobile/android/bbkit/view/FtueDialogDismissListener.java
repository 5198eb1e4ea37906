/*
 * Clears the static BbKitFtueDialog.sFtueDialog whenever the dialog this listener watches is
 * dismissed, so that reference does not keep pointing at a dismissed dialog.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.DialogInterface;

public final class FtueDialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BbKitFtueDialog.sFtueDialog = null;
    }
}
