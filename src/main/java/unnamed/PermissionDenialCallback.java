package unnamed;

import com.melnofen.android.bblearnshared.PermissionCheckFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

public final class PermissionDenialCallback implements BbCustomDialog.NegativeButtonCallbacks {
    public final PermissionCheckFragment fragment;
    public final String[] permissions;
    public final BbCustomDialog dialog;

    public PermissionDenialCallback(PermissionCheckFragment fragment, String[] permissions, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        // The offered permissions leave the pending permissions before the denial is reported. The
        // dialog is closed only after both steps.
        for (String permission : permissions) {
            PermissionCheckFragment.getPendingPermissions(fragment).remove(permission);
        }
        fragment.permissionDenied();
        dialog.dismiss();
    }
}
