package unnamed;

import android.webkit.PermissionRequest;

import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.base.view.BbCustomDialog;

/**
 * Buttons of the media permission hint dialog that a pending web permission request shows: the
 * negative button denies the request, the positive one asks for the permissions again (the request
 * stays pending until the result handler answers it). Either button closes the dialog.
 */
public final class PermissionHintDialogListener implements BbCustomDialog.NegativeButtonCallbacks, BbCustomDialog.PositiveButtonCallbacks {
    public final ComponentActivity activity;
    public final BbCustomDialog dialog;

    public PermissionHintDialogListener(ComponentActivity activity, BbCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        PermissionRequest request = activity.pendingPermissionRequest;
        activity.pendingPermissionRequest = null;
        activity.pendingPermissionCallback = null;
        if (request != null) {
            request.deny();
        }
        dialog.dismiss();
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismiss();
        if (activity.pendingPermissions != null && activity.pendingPermissions.length > 0) {
            activity.permissionLauncher.launch(activity.pendingPermissions);
        }
    }
}
