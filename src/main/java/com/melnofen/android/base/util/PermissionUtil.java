/*
 * Small helpers for Android runtime permissions. The two shouldShowRequestPermissionRationale
 * overloads report whether any needed permission is ungranted and has a showable rationale. The
 * two shouldShowHintDialog overloads add the further condition that the permission appears in the
 * caller's denied list. Each pair has one version for an AppCompatActivity and one for a Fragment.
 * checkPermissions tests current grants. verifyPermissions tests the int results of a permission
 * request. Every loop returns on the first deciding permission.
 */
package com.melnofen.android.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public class PermissionUtil {
    /**
     * These are the permission strings for audio and camera. WebViewFileChooserUtil reads
     * PERMISSION_CAMERA before it launches a video capture.
     */
    public static String PERMISSION_AUDIO = "android.permission.RECORD_AUDIO";
    public static String PERMISSION_CAMERA = "android.permission.CAMERA";

    /**
     * This returns true for the first permission that is ungranted, has a showable rationale and
     * appears in deniedPermissions. The && chain short-circuits, so the rationale and the list are
     * consulted only for ungranted permissions. An empty neededPermissions array returns false.
     * deniedPermissions must be non-null once an ungranted, rationale-showable permission is
     * reached.
     */
    public static boolean shouldShowHintDialog(AppCompatActivity activity, String[] neededPermissions, List<String> deniedPermissions) {
        for (String permission : neededPermissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && deniedPermissions.contains(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * This works like shouldShowHintDialog, except that any ungranted permission with a showable
     * rationale is enough; no denied list is consulted.
     */
    public static boolean shouldShowRequestPermissionRationale(AppCompatActivity activity, String[] neededPermissions) {
        for (String permission : neededPermissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String[] neededPermissions) {
        for (String permission : neededPermissions) {
            // The grant is checked against the fragment's activity, and the rationale through the
            // fragment itself. Call this only while the fragment is attached.
            boolean granted = ContextCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }

        return false;
    }

    public static boolean shouldShowHintDialog(Fragment fragment, String[] neededPermissions, List<String> deniedPermissions) {
        for (String permission : neededPermissions) {
            // This is the Fragment form of the denied-list check. It has the same short-circuit
            // order, and its activity must be attached.
            boolean granted = ContextCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && fragment.shouldShowRequestPermissionRationale(permission) && deniedPermissions.contains(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty array passes. Otherwise every permission must be granted.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Unlike checkPermissions, an empty results array counts as failure. For example, {} gives
     * false, {GRANTED, DENIED} gives false, and {GRANTED, GRANTED} gives true.
     */
    public static boolean verifyPermissions(@NonNull int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        } else {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            return true;
        }
    }
}
