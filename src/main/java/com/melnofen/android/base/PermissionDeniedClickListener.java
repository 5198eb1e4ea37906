/*
 * Handles the negative button of the permission dialog. On click it removes the permissions from
 * the delegate's requested list, reports them to the callback as denied, and dismisses the dialog.
 */
package com.melnofen.android.base;

import androidx.annotation.NonNull;

import com.melnofen.android.base.view.BbCustomDialog;

import java.util.Arrays;

/**
 * A click listener to notify callback that the permission is denied by user.
 */
public final class PermissionDeniedClickListener implements BbCustomDialog.NegativeButtonCallbacks {
  @NonNull public final PermissionCheckDelegate delegate;
  @NonNull public final String[] permissions;
  @NonNull public final BbCustomDialog dialog;

  public PermissionDeniedClickListener(@NonNull PermissionCheckDelegate delegate,
                                       @NonNull String[] permissions,
                                       @NonNull BbCustomDialog dialog) {
    this.delegate = delegate;
    this.permissions = permissions;
    this.dialog = dialog;
  }

  @Override public final void onNegativeButtonClick() {
    // removeAll drops every occurrence, including duplicates from repeated requests, so later
    // shouldShowHintDialog calls see these permissions as not requested.
    delegate.requestedPermissions.removeAll(Arrays.asList(permissions));
    delegate.callback.onRequestPermissionsDenied(permissions);
    dialog.dismiss();
  }
}
