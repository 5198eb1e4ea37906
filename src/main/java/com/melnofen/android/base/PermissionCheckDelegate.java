package com.melnofen.android.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.android.base.view.BbCustomDialog;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * the delegation used to handle permission check when callback is an activity.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PermissionCheckDelegate {
  // Tracks a permission request across the system dialog, an explanatory hint dialog and the app
  // settings screen.
  @NonNull public final Context context;
  @NonNull public final OnRequestPermissionCallback callback;

  public final int requestCode;
  public final int settingsRequestCode;
  public String[] pendingPermissions;
  // Permissions already sent to the system dialog. It is passed to shouldShowHintDialog so the
  // callback can tell a first request from a repeat. The same permission can appear more than
  // once.
  public final ArrayList requestedPermissions;

  public PermissionCheckDelegate(@NonNull Context context,
                                 @NonNull OnRequestPermissionCallback callback,
                                 int requestCode,
                                 int settingsRequestCode) {
    this.context = context;
    this.callback = callback;
    this.requestCode = requestCode;
    this.settingsRequestCode = settingsRequestCode;
    requestedPermissions = new ArrayList();
  }

  @NonNull
  public static Intent toSettingDetailsIntent(@NonNull Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // Opens this app's own details page in system settings.
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    return intent;
  }

  // Returns true at once if permissions is null or all are held. Otherwise it starts a request and
  // returns false; the outcome arrives later through the callback.
  public boolean checkPermission(@NonNull String[] permissions) {
    boolean hasPermission = true;
    if (null != permissions && !PermissionUtil.checkPermissions(context, permissions)) {
      requestPermission(permissions);
      hasPermission = false;
    }
    return hasPermission;
  }

  /**
   * Note: this method should be invoked from
   * {@link Activity#onRequestPermissionsResult(int, String[], int[])} and
   * {@link Fragment#onRequestPermissionsResult(int, String[], int[])}
   */
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Results for other request codes are ignored, so several delegates can share one host.
    if (requestCode != this.requestCode) {
      return;
    }

    boolean granted = PermissionUtil.verifyPermissions(grantResults);
    if (granted) {
      callback.onRequestPermissionsGranted(permissions);
      return;
    }

    // firstly, check if need to show hint dialog.
    boolean shouldShowHint = callback.shouldShowHintDialog(permissions, requestedPermissions);
    // A hint dialog re-requests directly. Otherwise the dialog sends the user to system settings.
    if (shouldShowHint) {
      showPermissionDialog(false, permissions);
    } else {
      showPermissionDialog(true, permissions);
    }
  }

  /**
   * Note: this method should be invoked from
   * {@link Activity#onActivityResult(int, int, Intent)} and
   * {@link Fragment#onActivityResult(int, int, Intent)}
   */
  public void onRequestPermissionsResultFromSettings(int requestCode) {
    if (requestCode == settingsRequestCode) {
      // If the permissions are still missing after settings, checkPermission starts a new request
      // rather than reporting a denial.
      if (null != pendingPermissions && checkPermission(pendingPermissions)) {
        callback.onRequestPermissionsGranted(pendingPermissions);
      }
    }
  }

  /**
   * should call this method in activity & fragment onSaveInstanceState method.
   */
  public void saveInstanceState(@NonNull Bundle outState) {
    // The requested list is saved only when non-empty. The pending permissions are saved even when
    // null.
    if (CollectionUtil.isNotEmpty(requestedPermissions)) {
      outState.putStringArrayList("extra_permissions_requested", requestedPermissions);
    }
    outState.putStringArray("extra_permissions_requesting", pendingPermissions);
  }

  /**
   * should call this method in activity & fragment restoreInstanceState method.
   */
  public void restoreInstanceState(@NonNull Bundle inState) {
    ArrayList<String> permissionsRequested =
        inState.getStringArrayList("extra_permissions_requested");
    if (CollectionUtil.isNotEmpty(permissionsRequested)) {
      // Appends to the current list rather than replacing it.
      this.requestedPermissions.addAll(permissionsRequested);
    }

    // Overwrites pendingPermissions, which becomes null if nothing was saved.
    pendingPermissions = inState.getStringArray("extra_permissions_requesting");
  }

  /**
   * Request the system permission.
   */
  public void requestPermission(@NonNull String[] permissions) {
    // When a rationale is due and the callback wants a hint, only the dialog is shown. Nothing is
    // requested or recorded until the user confirms.
    if (callback.shouldShowRequestPermissionRationale(permissions)) {
      boolean shouldShowHint = callback.shouldShowHintDialog(permissions, requestedPermissions);
      if (shouldShowHint) {
        showPermissionDialog(false, permissions);
      } else {
        callback.performRequestPermissions(permissions, requestCode);
        for (String permission : permissions) {
          requestedPermissions.add(permission);
        }
      }
    } else {
      // perform the request permission
      callback.performRequestPermissions(permissions, requestCode);
      for (String permission : permissions) {
        requestedPermissions.add(permission);
      }
    }
  }

  /**
   * display the permission notification dialog.
   *
   * @param fromSettings whether the permission has to be granted from the system settings.
   */
  public final void showPermissionDialog(final boolean fromSettings, String[] permissions) {
    BbCustomDialog dialog = new BbCustomDialog(context);
    dialog.setTitle(callback.getRequestPermissionDialogTitle(permissions));
    dialog.setBodyText(callback.getRequestPermissionDialogMessage(permissions));
    // Not cancelable, so it closes only through one of its two buttons.
    dialog.setCancelable(false);

    String permitLabel = context.getResources().getString(android.R.string.cancel);
    // The negative button reports a denial and clears these permissions from the requested list.
    dialog.setNegativeButton(permitLabel,
        new PermissionDeniedClickListener(this, permissions, dialog));

    String denyLabel = context.getResources().getString(R.string.ok);
    // The positive button requests again, either directly or through settings depending on
    // fromSettings.
    dialog.setPositiveButton(denyLabel,
        new PermissionGrantedClickListener(this, fromSettings, permissions, dialog));
    dialog.show();
  }

  /**
   * define the callback interface, these methods should be implemented by the caller.
   */
  public interface OnRequestPermissionCallback {

    /**
     * the permissions request is successful.
     */
    void onRequestPermissionsGranted(@NonNull String[] permissions);

    /**
     * the permissions request is denied.
     */
    void onRequestPermissionsDenied(@NonNull String[] permissions);

    /**
     * get the title for the request permission alert dialog.
     */
    String getRequestPermissionDialogTitle(@NonNull String[] permissions);

    /**
     * get the message for the request permission alert dialog.
     */
    String getRequestPermissionDialogMessage(@NonNull String[] permissions);

    /**
     * need to show rationale why the application want to use these permission.
     */
    boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions);

    /**
     * whether to show the hint dialog instead of requesting the permissions directly.
     */
    boolean shouldShowHintDialog(@NonNull String[] permissions, @NonNull List<String> requested);

    /**
     * let callback implement to request the user's permission.
     */
    void performRequestPermissions(@NonNull String[] permissions,
                                   @IntRange(from = 0) int requestCode);

    /**
     * let callback implement to request the user's permission from the system settings screen.
     */
    void performRequestPermissionsOnSettings(int requestCode);
  }
}
