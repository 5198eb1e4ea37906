/*
 * Decides whether a CommonException needs a dedicated alert and, for the forbidden case, shows
 * one. handleSpecialError converts the exception to its legacy CommonErrorCode. For
 * PRIVATE_ACCESSIBLE_ERROR it builds an okay dialog, attaches a CallbackDismissListener and an
 * AlertDialogCallbackListener that share the caller's Callback, and shows it. Callers that use
 * CallbackAdapter only need to override handleFinish.
 */
package com.melnofen.android.appkit.exception;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class SpecialErrorHandler {

    @SuppressWarnings("SameReturnValue")
    public interface Callback {
        int STATUS_FINISH = 0;

        /**
         * callback for user action done in alert dialog.
         * @param callbackStatus status for the user action.
         * @return if the event is consumed, true is returned, otherwise false is returned.
         * if false is returned, the alert dialog will be dismissed immediately by default.
         * if true is returned, it is up to client to dismiss the dialog.
         */
        boolean callback(int callbackStatus);
    }

    /**
     * Routes STATUS_FINISH to handleFinish and answers false for any other status. The default
     * false lets AlertDialogCallbackListener dismiss the dialog itself.
     */
    public abstract static class CallbackAdapter implements Callback {
        @Override
        public boolean callback(int callbackStatus) {
            switch(callbackStatus) {
                case Callback.STATUS_FINISH:
                    return handleFinish();
                default:
                    return false;
            }
        }

        @SuppressWarnings("WeakerAccess")
        public boolean handleFinish() {
            return false;
        }
    }

    /**
     * Returns true only when a dialog was actually shown. False means the caller must handle the
     * error itself, because the exception was null, its code has no special handling, or no dialog
     * could be shown.
     */
    public static boolean handleSpecialError(@Nullable final FragmentManager fragmentManager, @Nullable final CommonException exception, @Nullable final Callback callback){
        if (exception == null) {
            Logr.debug("CommonExceptionHelper", "CommonException is null");
            return false;
        }

        final CommonErrorCode code = exception.getCode();
        BbKitAlertDialog alertDialog = null;
        switch (code){
            case PRIVATE_ACCESSIBLE_ERROR:
                Logr.debug("CommonExceptionHelper", "handle PRIVATE_ACCESSIBLE_ERROR");
                // Showing a DialogFragment after the manager has saved its state throws
                // IllegalStateException, so the dialog is skipped in that case.
                if (fragmentManager != null && !fragmentManager.isStateSaved()){
                    alertDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                            BbAppKitApplication.getInstance().getString(R.string.appkit_common_error_private_accessible_error_title),
                            BbAppKitApplication.getInstance().getString(R.string.appkit_common_error_private_accessible_error_desc), null);
                    // Closes the dialog through its button rather than through a stray tap outside
                    // it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setOnDismissListener(new CallbackDismissListener(callback));
                    alertDialog.setAlertDialogListener(new AlertDialogCallbackListener(callback, alertDialog));
                    Logr.debug("CommonExceptionHelper", "show PRIVATE_ACCESSIBLE_ERROR dialog");
                    alertDialog.show(fragmentManager, "PRIVATE_ACCESSIBLE_DIALOG_TAG");
                    return true;
                }else{
                    Logr.debug("CommonExceptionHelper", "fragmentManager is null.");
                }
                break;
            default:
                break;
        }
        return false;
    }
}
