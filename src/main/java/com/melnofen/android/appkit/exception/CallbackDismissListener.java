/*
 * Reports STATUS_FINISH to a SpecialErrorHandler.Callback when the dialog it is set on is
 * dismissed, ignoring the callback's return value and doing nothing if no callback was given.
 */
package com.melnofen.android.appkit.exception;

import android.content.DialogInterface;

public final class CallbackDismissListener implements DialogInterface.OnDismissListener {
    public final SpecialErrorHandler.Callback callback;

    public CallbackDismissListener(SpecialErrorHandler.Callback callback){
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("Convert2Lambda")
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (callback != null){
            callback.callback(SpecialErrorHandler.Callback.STATUS_FINISH);
        }
    }
}
