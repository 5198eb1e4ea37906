/*
 * Notifies the dialog's clickHandler of a Continue tap if one is set, then dismisses the dialog in
 * either case.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class FtueDialogContinueClickListener implements View.OnClickListener {

    public final BbKitFtueDialog ftueDialog;

    public FtueDialogContinueClickListener(final BbKitFtueDialog ftueDialog) {
        this.ftueDialog = ftueDialog;
    }

    @Override
    public final void onClick(final View view) {
        // The handler is read at click time, so one assigned after this listener was built is
        // still used.
        final BbKitFtueDialog.ClickHandler clickHandler = ftueDialog.clickHandler;
        if (clickHandler != null) {
            clickHandler.onContinueButtonPressed();
        }
        ftueDialog.dismiss();
    }
}
