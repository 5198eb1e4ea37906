/*
 * Turns a CommonException into a UI reaction, using context, viewer, dialogDelegate,
 * dialogListener and retryAction supplied at construction. An offline error shows the viewer's
 * offline message with the retry action. A forbidden error shows a non-cancelable OK dialog under
 * TAG, then ends the viewer's loading state. Every other error is mapped by ErrorUtil to error
 * info, and its message resource is shown through viewer.showError.
 */
package com.melnofen.android.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

public class ExceptionHandlingDelegate {

  public static final String TAG = "ExceptionHandlingDelegate";
  public final Context context;
  public final DialogDelegate dialogDelegate;
  public final AbstractViewer viewer;
  public final BbKitAlertDialog.AlertDialogListenerAdapter dialogListener;
  public final OfflineMsgViewer.RetryAction retryAction;

  public ExceptionHandlingDelegate(Context context, AbstractViewer viewer,
                                   DialogDelegate dialogDelegate,
                                   BbKitAlertDialog.AlertDialogListenerAdapter dialogListener,
                                   OfflineMsgViewer.RetryAction retryAction){
    this.context = context;
    this.viewer = viewer;
    this.dialogDelegate = dialogDelegate;
    this.dialogListener = dialogListener;
    this.retryAction = retryAction;
  }

  public void handleException(@NonNull CommonException exception){
    // The cases match the ordinal, so reordering the constants of the error enum changes which
    // branch runs.
    switch (exception.getError().ordinal()) {
      case 6: // offline
        Logr.debug(TAG, "handling offline exception " + exception.getMessage());
        viewer.showOfflineMsg(retryAction);
        break;
      case 5: // forbidden
        Logr.debug(TAG, "handling forbidden exception: " + exception.getMessage());
        final String title = context.getString(R.string.appkit_common_error_private_accessible_error_title);
        final String message = context.getString(R.string.appkit_common_error_private_accessible_error_desc);
        final String okText = context.getString(
            com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay);
        // Cancelable is false, so touching outside does not close this dialog. Only its OK button,
        // reported to dialogListener, does.
        dialogDelegate.showDialog(title, message, null, okText, null,
            dialogListener, false, TAG);
        // This branch ends the viewer's loading state itself once the dialog is up.
        viewer.loadingFinished();
        break;
      default:
        // Every ordinal other than 5 and 6 lands here.
        BbKitErrorInfo errorInfo = ErrorUtil.convert(exception.getError());
        errorInfo.style();
        viewer.showError(context.getString(errorInfo.msgResId()));
        break;
    }
  }

}
