/*
 * Runtime permission flow for subclasses. checkPermission reports whether a permission set is
 * already granted and, if not, starts a request that may first show a hint dialog. Denied request
 * results loop back into the same hint logic, which can end in a dialog that either requests again
 * or opens the app's system settings page; returning from settings rechecks the saved set.
 * Outcomes reach subclasses through permissionGranted and permissionDenied, and subclasses word
 * the dialog by overriding the title and message getters.
 */
package com.melnofen.android.bblearnshared.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.util.PermissionUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

import java.util.ArrayList;

/**
 * Desc: class for all views that are related to permission check.
 */
public class PermissionCheckActivity extends CancelableActivity {

    public static final String EXTRA_FLAG_CHECK_PERMISSION   = "shouldCheckPermission";

    /**
     * Separate codes tell the system permission result apart from the return from the settings
     * screen.
     */
    protected static final int REQUEST_PERMISSION = 0;
    protected static final int REQUEST_SETTING_PERMISSION = 1;

    protected static String[] PERMISSION_LAUNCH = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected static String[] PERMISSION_COLLAB = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Created on the first checkPermission call and not kept in instance state, so it only lists
     * permissions requested since this instance started the flow.
     */
    private ArrayList<String> requestedPermissions;
    /**
     * Set to the set to recheck once the user comes back from the settings screen; saved and
     * restored with instance state so it survives recreation.
     */
    private String[] pendingSettingsPermissions;

    /**
     * return true only when permission is granted by user.
     */
    protected boolean checkPermission(String[] permissions) {
        if (requestedPermissions == null) {
            requestedPermissions = new ArrayList<>();
        }
        boolean isGranted = true;
        // Returns false at once while a request is pending; the later outcome comes through the
        // result callbacks.
        if (!PermissionUtil.checkPermissions(this, permissions)) {
            isGranted = false;
            requestPermissionsWithHint(permissions);
        }
        return isGranted;
    }

    private void requestPermissionsWithHint(String[] permissions) {
        // If a rationale should be shown, either show the hint dialog, whose OK requests again, or
        // request directly; otherwise show a dialog that offers the settings page when the
        // never-ask check holds; otherwise request directly.
        if (PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
            if (PermissionUtil.shouldShowHintDialog(this, permissions, requestedPermissions)) {
                showPermissionDialog(false, permissions);
            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                for (String permission : permissions) {
                    // Each requested permission is stored as true in the app preferences under its
                    // own name and added to requestedPermissions, which the hint check receives on
                    // later calls.
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                    requestedPermissions.add(permission);
                }
            }

        } else if (PermissionUtil.shouldShowHintDialogNeverAsk(this, permissions)) {
            showPermissionDialog(true, permissions);

        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
            for (String permission : permissions) {
                BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                requestedPermissions.add(permission);
            }
        }
    }

    private void showPermissionDialog(final boolean openSettings, final String[] permissions) {
        final BbCustomDialog dialog = new BbCustomDialog(this);
        dialog.setTitle(getPermissionDialogTitle(permissions));
        dialog.setBodyText(getPermissionDialogMsg(permissions));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new BbCustomDialog.NegativeButtonCallbacks() {
            @Override
            public void onNegativeButtonClick() {
                for (String permission : permissions) {
                    // ArrayList.remove drops only the first matching entry, so a permission added
                    // more than once keeps its other entries.
                    requestedPermissions.remove(permission);
                }
                permissionDenied();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.ok), new BbCustomDialog.PositiveButtonCallbacks() {
            @Override
            public void onPositiveButtonClick() {
                if (openSettings) {
                    //open settings
                    pendingSettingsPermissions = permissions;
                    // Opens this app's details page in system settings; the result returns under
                    // REQUEST_SETTING_PERMISSION.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, REQUEST_SETTING_PERMISSION);
                } else {
                    //request again
                    ActivityCompat.requestPermissions(PermissionCheckActivity.this, permissions, REQUEST_PERMISSION);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both getters return an empty string here; subclasses override them to word the hint dialog
     * for the given permissions.
     */
    protected String getPermissionDialogTitle(String[] permissions) {
        return "";
    }

    protected String getPermissionDialogMsg(String[] permissions) {
        return "";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("pendingSettingsPermissions", pendingSettingsPermissions);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingSettingsPermissions = savedInstanceState.getStringArray("pendingSettingsPermissions");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SETTING_PERMISSION:
                // Rechecks through checkPermission, so if the set is still not granted the request
                // and hint flow starts again instead of reporting success; the result code is not
                // consulted.
                if (checkPermission(pendingSettingsPermissions)) {
                    permissionGranted();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // If PermissionUtil.verifyPermissions rejects the grant results, the same hint
                // logic chooses between a dialog and another request.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    permissionGranted();
                } else {
                    // then check hint or setting
                    requestPermissionsWithHint(permissions);
                }
                break;
            default:
                // Other request codes are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empty hook: runs after a granted request or a successful recheck on return from settings.
     */
    protected void permissionGranted() {
        // subclass use
    }

    /**
     * Empty hook: runs when the user cancels the hint dialog.
     */
    protected void permissionDenied() {
        // subclass use
    }
}
