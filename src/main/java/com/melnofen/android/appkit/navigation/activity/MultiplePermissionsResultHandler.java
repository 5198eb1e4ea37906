package com.melnofen.android.appkit.navigation.activity;

import android.webkit.PermissionRequest;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Receives the result of a multiple-permissions request; the case number tells which request.
 * Case 10: ComponentActivity.requestSequentialPermission. When every permission was granted the
 * pending runnable runs; otherwise the pending web permission request is denied.
 */
public final class MultiplePermissionsResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final int type;
    public final Object target;

    public MultiplePermissionsResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        switch (type) {
            case 10: {
                ComponentActivity activity = (ComponentActivity) target;
                boolean allGranted = result != null && !result.containsValue(Boolean.FALSE);
                Runnable callback = activity.pendingPermissionCallback;
                PermissionRequest request = activity.pendingPermissionRequest;
                activity.pendingPermissionCallback = null;
                activity.pendingPermissionRequest = null;
                if (allGranted) {
                    if (callback != null) {
                        callback.run();
                    }
                } else if (request != null) {
                    request.deny();
                }
                break;
            }
            default:
                break;
        }
    }
}
