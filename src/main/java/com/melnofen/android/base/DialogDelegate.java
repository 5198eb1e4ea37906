/*
 * Builds BbKitAlertDialogs from a title, messages, button labels and a listener, and shows them
 * through the FragmentManager given at construction. The shorter overloads fill absent parts with
 * null and forward to a longer one, ending in one of two overloads that build and show. The
 * six-argument overload always allows cancel on touch outside and uses DELEGATE_DIALOG_TAG. The
 * eight-argument one lets the caller choose both. Each returns the shown dialog so the caller can
 * dismiss it later.
 */
package com.melnofen.android.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Delegate to build and show {@link BbKitAlertDialog}s.
 */
public class DialogDelegate {

  /**
   * Every dialog shown without its own tag is added under this same fragment tag.
   */
  public static final String DELEGATE_DIALOG_TAG = "delegate_dialog_tag";
  public final Context context;
  public final FragmentManager fragmentManager;


  public DialogDelegate(Context context, FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    this.context = context;
  }

  /**
   * Show a dialog with title and message, without button, cancelable on touch outside.
   */
  public BbKitAlertDialog showDialog(String title, String message) {
    // Trace: showDialog("T", "M") becomes showDialog("T", "M", null, null), then the six-argument
    // form with no alert message, no buttons and no listener.
    return showDialog(title, message, null, null);
  }

  /**
   * Show a dialog with title, message and alert message, without button, cancelable on touch
   * outside.
   */
  public BbKitAlertDialog showDialog(String title, String message, String alertMes) {
    return showDialog(title, message, alertMes, null);
  }

  /**
   * Show a dialog with title, message and alert message, without button, cancelable on touch
   * outside.
   */
  public BbKitAlertDialog showDialog(String title,
                                     String message,
                                     String alertMes,
                                     BbKitAlertDialog.AlertDialogListenerAdapter listener) {
    // Passes null for both button labels, so the dialog has no buttons.
    return showDialog(title, message, alertMes, null, null, listener);
  }

  public BbKitAlertDialog showDialog(String title,
                                     String message,
                                     String alertMes,
                                     String primary,
                                     String secondary,
                                     BbKitAlertDialog.AlertDialogListenerAdapter listener) {
    BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(context)
        .title(title)
        .message(message)
        .alertMessage(alertMes)
        .primary(primary)
        .secondary(secondary)
        .listener(listener)
        .canceledOnTouchOutside(true)
        .build();
    // The dialog is shown as a fragment, so fragmentManager must be able to commit when this runs.
    dialog.show(fragmentManager, DELEGATE_DIALOG_TAG);
    return dialog;
  }

  public BbKitAlertDialog showDialog(String title,
      String message,
      String alertMes,
      String primary,
      String secondary,
      BbKitAlertDialog.AlertDialogListenerAdapter listener,
      String tag) {
    // Fixes cancel on touch outside to true and keeps the caller's tag.
    return showDialog(title, message, alertMes, primary, secondary, listener, true, tag);
  }

  public BbKitAlertDialog showDialog(String title,
      String message,
      String alertMes,
      String primary,
      String secondary,
      BbKitAlertDialog.AlertDialogListenerAdapter listener,
      boolean cancelable,
      String tag) {
    BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(context)
        .title(title)
        .message(message)
        .alertMessage(alertMes)
        .primary(primary)
        .secondary(secondary)
        .listener(listener)
        .canceledOnTouchOutside(cancelable)
        .build();
    // A null tag falls back to DELEGATE_DIALOG_TAG. Example: tag "retry" is used as is, and tag
    // null gives "delegate_dialog_tag".
    dialog.show(fragmentManager, (tag == null) ? DELEGATE_DIALOG_TAG : tag);
    return dialog;
  }

}
