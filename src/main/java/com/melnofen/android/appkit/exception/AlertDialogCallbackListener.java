/*
 * Turns a tap on an alert dialog's primary button into STATUS_FINISH for a
 * SpecialErrorHandler.Callback. The dialog dismisses itself unless the callback returns true,
 * which means the callback takes over dismissal. With no callback the dialog is always dismissed,
 * and the secondary button does nothing.
 */
package com.melnofen.android.appkit.exception;

import androidx.fragment.app.DialogFragment;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AlertDialogCallbackListener implements BbKitAlertDialog.AlertDialogListener {
    public final SpecialErrorHandler.Callback callback;
    public final BbKitAlertDialog dialog;

    public AlertDialogCallbackListener(SpecialErrorHandler.Callback callback, BbKitAlertDialog dialog){
        this.callback = callback;
        this.dialog = dialog;
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public final void onTapPrimaryButton() {
        // The dialog must be non-null, since each branch below can call dismiss on it.
        final DialogFragment alertDialog = this.dialog;

        final SpecialErrorHandler.Callback callback = this.callback;
        if (callback != null){
            if (!callback.callback(SpecialErrorHandler.Callback.STATUS_FINISH)){
                alertDialog.dismiss();
            }
        }else{
            alertDialog.dismiss();
        }
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void onTapSecondaryButton() {

    }
}
