/*
 * Requests runtime permissions from a fragment and reports the outcome through overridable hooks.
 * checkPermission asks PermissionUtil whether the permissions are held, and if not,
 * requestPermission either asks the system directly or first shows a non-cancelable dialog. When
 * it asks directly, it records each permission in app preferences and in a pending list. The
 * dialog's text comes from subclass overrides, and its OK button either re-requests or, in the
 * never-ask case, opens the app's system settings page. Results come back through
 * onRequestPermissionsResult or onActivityResult, which call permissionGranted or repeat the
 * request.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.util.PermissionUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

import java.util.ArrayList;

public class PermissionCheckFragment extends Fragment {
    /**
     * Default permission set a caller can pass to checkPermission; it is public and not final.
     */
    public static String[] PERMISSION_PROFILE = {
            Manifest.permission.CAMERA
    };
    /**
     * Separate request codes keep system permission results apart from the return from the
     * settings screen.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 0;
    private static final int PERMISSION_SETTINGS = 1;
    private ArrayList<String> pendingPermissions;
    /**
     * Holds the permissions that onActivityResult rechecks after the settings screen closes.
     */
    public String[] lastRequestedPermissions;

    /**
     * Returns true only when the permissions are already held. Otherwise it starts a request and
     * returns false, and the outcome arrives later through the hooks.
     */
    public boolean checkPermission(String[] permissions) {
        // Created here, before requestPermission or the dialog callbacks add to or remove from it.
        if (pendingPermissions == null) {
            pendingPermissions = new ArrayList<String>();
        }

        if (!PermissionUtil.checkPermissions(getActivity(), permissions)) {
            requestPermission(permissions);
            return false;
        }
        return true;
    }

    public void requestPermission(final String[] permissions) {
        // There are four paths: a hint dialog or a direct request when PermissionUtil reports a
        // rationale case, and the same pair otherwise, where the dialog leads to settings.
        if (PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
            if (PermissionUtil.shouldShowHintDialog(this, permissions, pendingPermissions)) {
                showPermissionDialog(false, permissions);
            } else {
                requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
                for (String permission : permissions) {
                    // Uses the permission name as the preference key and saves true under it.
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                    pendingPermissions.add(permission);
                }
            }
        } else {
            if (PermissionUtil.shouldShowHintDialogNeverAsk(getActivity(), permissions)) {
                showPermissionDialog(true, permissions);
            } else {
                requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
                for (String permission : permissions) {
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                    pendingPermissions.add(permission);
                }
            }
        }
    }

    /**
     * isNeverAskAnymore decides whether OK opens settings instead of the system prompt.
     */
    private void showPermissionDialog(final boolean isNeverAskAnymore, final String[] permissions) {
        final BbCustomDialog dialog = new BbCustomDialog(getActivity());
        dialog.setTitle(getPermissionDialogTitle(permissions));
        dialog.setBodyText(getPermissionDialogMsg(permissions));
        // Because the dialog is not cancelable, it closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new BbCustomDialog.NegativeButtonCallbacks() {
            @Override
            public void onNegativeButtonClick() {
                // Removes these permissions from the pending list before reporting the denial.
                for (String permission : permissions) {
                    pendingPermissions.remove(permission);
                }
                permissionDenied();
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(getResources().getString(R.string.ok), new BbCustomDialog.PositiveButtonCallbacks() {
            @Override
            public void onPositiveButtonClick() {
                if (isNeverAskAnymore) {
                    // Stored before leaving for settings, because the check on return reads it.
                    lastRequestedPermissions = permissions;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, PERMISSION_SETTINGS);
                } else {
                    requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Empty hook that subclasses override to act once access is granted.
     */
    public void permissionGranted() {

    }

    /**
     * Called here only from the dialog's cancel button.
     */
    public void permissionDenied() {

    }

    /**
     * The title and message default to empty, so subclasses supply the dialog text.
     */
    public String getPermissionDialogTitle(String[] permissions) {
        return "";
    }

    public String getPermissionDialogMsg(String[] permissions) {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After returning from settings, a permission that is still missing makes checkPermission
        // start another request.
        if (requestCode == PERMISSION_SETTINGS) {
            boolean havePermission = checkPermission(lastRequestedPermissions);
            if (havePermission) {
                permissionGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // If any result is not a grant, the request runs again through requestPermission
                // with the returned permissions.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    permissionGranted();
                } else {
                    requestPermission(permissions);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
