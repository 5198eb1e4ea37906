package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;

import java.util.List;

public class PermissionUtil {
    /**
     * Show hint dialog when a permission is not granted, its request rationale
     * should be shown, and it is contained in the requested permissions.
     *
     * @param requestedPermissions the permissions that have been requested before.
     */
    public static boolean shouldShowHintDialog(AppCompatActivity activity, String[] permissions, List<String> requestedPermissions) {
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // A rationale flag alone is not enough; the permission must also have been
                    // requested before.
                    if (requestedPermissions.contains(permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true if any permission is not granted and its request rationale should be shown.
     */
    public static boolean shouldShowRequestPermissionRationale(AppCompatActivity activity, String[] permissions) {
        // A null or empty array gives false.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true if any permission is not granted and the fragment reports that its
     * request rationale should be shown.
     */
    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                // The fragment must be attached so that getActivity() yields a context for the
                // check.
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Show hint dialog when a permission is not granted, the fragment reports that its
     * request rationale should be shown, and it is contained in the requested permissions.
     *
     * @param requestedPermissions the permissions that have been requested before.
     */
    public static boolean shouldShowHintDialog(Fragment fragment, String[] permissions, List<String> requestedPermissions) {
        // A null or empty permissions array gives false. requestedPermissions is read only for a
        // denied permission that needs a rationale.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        if (requestedPermissions.contains(permission)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The same checks for a platform (android.app) fragment, which PermissionCheckFragment of the
     * bblearnshared package is.
     */
    public static boolean shouldShowRequestPermissionRationale(android.app.Fragment fragment, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean shouldShowHintDialog(android.app.Fragment fragment, String[] permissions, List<String> requestedPermissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        if (requestedPermissions.contains(permission)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks permission, if any one is not granted, return false.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // A null or empty array counts as all granted and returns true.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true if any permission is not granted and its flag in the application
     * preferences is set.
     */
    public static boolean shouldShowHintDialogNeverAsk(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission: permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The preference key is the permission name itself. It is read only for
                    // permissions that are not granted.
                    if (BbLearnApplication.getInstance().getAndroidPrefs().getBoolean(permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Verifies if all the permissions are granted.
     *
     * @param grantResults the {@code int[]} of permission check results.
     * @return {@code true} if all permission check results represent PERMISSION_GRANTED;
     * {@code false} otherwise.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Empty results count as not granted, unlike checkPermissions, where an empty array
        // passes. Android delivers empty results when a permission request is cancelled.
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result: grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
