/*
 * Handles the positive button of the permission dialog. With fromSettings it stores the
 * permissions as pending and asks the callback to open system settings under settingsRequestCode.
 * Otherwise it asks the callback to request them again under requestCode. Either way the dialog is
 * then dismissed.
 */
package com.melnofen.android.base;

import androidx.annotation.NonNull;

import com.melnofen.android.base.view.BbCustomDialog;

/**
 * A click listener to request the permission again, directly or from the system settings.
 */
public final class PermissionGrantedClickListener implements BbCustomDialog.PositiveButtonCallbacks {
  @NonNull public final PermissionCheckDelegate delegate;
  public final boolean fromSettings;
  @NonNull public final String[] permissions;
  @NonNull public final BbCustomDialog dialog;

  public PermissionGrantedClickListener(@NonNull PermissionCheckDelegate delegate,
                                        boolean fromSettings,
                                        @NonNull String[] permissions,
                                        @NonNull BbCustomDialog dialog) {
    this.delegate = delegate;
    this.fromSettings = fromSettings;
    this.permissions = permissions;
    this.dialog = dialog;
  }

  @Override public final void onPositiveButtonClick() {
    if (fromSettings) {
      // Stored so that onRequestPermissionsResultFromSettings can check these permissions again
      // when the settings result returns with settingsRequestCode.
      delegate.pendingPermissions = permissions;
      delegate.callback.performRequestPermissionsOnSettings(delegate.settingsRequestCode);
    } else {
      // The answer comes back through onRequestPermissionsResult, which acts only on this
      // requestCode.
      delegate.callback.performRequestPermissions(permissions, delegate.requestCode);
    }
    dialog.dismiss();
  }
}
