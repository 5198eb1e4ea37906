/*
 * Asks for Android runtime permissions and reports the outcome through the overridable
 * permissionGranted and permissionDenied hooks. checkPermission returns true at once when
 * PermissionUtil finds the permissions granted. Otherwise requestPermission either shows a hint
 * dialog or issues the system request with code 0, and onRequestPermissionsResult handles that
 * code. A later activity result with code 1 re-checks the array stored through
 * setPermissionsToRequest. checkPermission must run first because it creates the pending list that
 * requestPermission appends to.
 */
package com.melnofen.android.bblearnshared;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v13.app.FragmentCompat;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.util.PermissionUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;

import unnamed.PermissionDenialCallback;
import unnamed.PermissionOkListener;

@Instrumented
public class PermissionCheckFragment extends Fragment implements TraceFieldInterface {
    /**
     * Ready-made permission group holding only CAMERA, for passing to checkPermission.
     */
    public static String[] PERMISSION_PROFILE = {Manifest.permission.CAMERA};
    /**
     * Permissions already sent to the system prompt, created lazily in checkPermission and handed
     * to shouldShowHintDialog; entries are appended without a duplicate check, so repeated
     * requests add the same name again.
     */
    private ArrayList<String> pendingPermissions;
    /**
     * Re-checked in onActivityResult for request code 1; assigned only through the static setter.
     */
    private String[] permissionsToRequest;
    public Trace _nr_trace;

    /**
     * Gives outside classes the live list, not a copy; it is null until checkPermission has run
     * once.
     */
    public static ArrayList<String> getPendingPermissions(PermissionCheckFragment fragment) {
        return fragment.pendingPermissions;
    }

    /**
     * Returns the array it stored, so a caller can assign and pass it on in one expression.
     */
    public static String[] setPermissionsToRequest(PermissionCheckFragment fragment, String[] permissions) {
        fragment.permissionsToRequest = permissions;
        return permissions;
    }

    /**
     * Returns false whenever a request is started, and the result then arrives later through
     * onRequestPermissionsResult rather than as this return value.
     */
    public boolean checkPermission(final String[] permissions) {
        boolean result = false;
        if (pendingPermissions == null) {
            pendingPermissions = new ArrayList<String>();
        }
        if (!PermissionUtil.checkPermissions(getActivity(), permissions)) {
            requestPermission(permissions);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The outer branch follows the system rationale flag; with no rationale due,
     * shouldShowHintDialogNeverAsk decides whether the dialog opens in never-ask mode. Each time
     * the system prompt is issued, every permission is saved as true in the app preferences under
     * its own name and added to the pending list.
     */
    protected void requestPermission(final String[] permissions) {
        if (PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
            if (PermissionUtil.shouldShowHintDialog(this, permissions, pendingPermissions)) {
                showPermissionHintDialog(false, permissions);
            } else {
                // Request code 0 sends the answer to the matching branch of
                // onRequestPermissionsResult.
                FragmentCompat.requestPermissions(this, permissions, 0);
                for (final String permission : permissions) {
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                    pendingPermissions.add(permission);
                }
            }
        } else {
            if (PermissionUtil.shouldShowHintDialogNeverAsk(getActivity(), permissions)) {
                showPermissionHintDialog(true, permissions);
            } else {
                FragmentCompat.requestPermissions(this, permissions, 0);
                for (final String permission : permissions) {
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean(permission, true);
                    pendingPermissions.add(permission);
                }
            }
        }
    }

    /**
     * Empty by default; subclasses override this and getPermissionDialogMsg to give the hint
     * dialog its text.
     */
    public String getPermissionDialogTitle(final String[] permissions) {
        return "";
    }

    public String getPermissionDialogMsg(final String[] permissions) {
        return "";
    }

    /**
     * The dialog cannot be dismissed without a button; both listeners receive this fragment, the
     * permissions and the dialog, and the OK listener also gets the never-ask flag.
     */
    private void showPermissionHintDialog(final boolean isNeverAskMode, final String[] permissions) {
        BbCustomDialog customDialog = new BbCustomDialog(getActivity());
        customDialog.setTitle(getPermissionDialogTitle(permissions));
        customDialog.setBodyText(getPermissionDialogMsg(permissions));
        customDialog.setCancelable(false);
        customDialog.setNegativeButton(getResources().getString(com.melnofen.android.appkit.R.string.cancel),
                new PermissionDenialCallback(this, permissions, customDialog));
        customDialog.setPositiveButton(getResources().getString(com.melnofen.android.appkit.R.string.ok),
                new PermissionOkListener(this, isNeverAskMode, permissions, customDialog));
        customDialog.show();
    }

    /**
     * Empty hooks for subclasses to react to the outcome.
     */
    public void permissionDenied() {

    }

    public void permissionGranted() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: check the stored permissions again
        if (requestCode == 1) {
            // Only a grant is reported here; when permissions are still missing, checkPermission
            // has already started another request.
            if (checkPermission(permissionsToRequest)) {
                permissionGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == 0) {
            // A denial re-enters requestPermission, so the rationale or hint dialog can appear
            // again; other request codes go to the base class.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                permissionGranted();
            } else {
                requestPermission(permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are forwarded to the tracing agent's ApplicationStateMonitor.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
