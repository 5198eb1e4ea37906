/*
 * Resolves the alert-dialog listener for the component with the given id.
 */
package com.melnofen.android.appkit.rn;

public interface NativeAlertDialogDelegate {
    NativeAlertDialogInteractionListener getNativeAlertDialogInteractionListener(String id);
}
