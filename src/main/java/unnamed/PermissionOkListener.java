package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v13.app.FragmentCompat;

import com.melnofen.android.bblearnshared.PermissionCheckFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * The hint dialog's OK button of PermissionCheckFragment: in never-ask mode it keeps the
 * permissions to check again and opens the app's details in the system settings (request code 1,
 * which onActivityResult handles); otherwise it asks for the permissions again (request code 0).
 * Either way the dialog closes.
 */
public final class PermissionOkListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final PermissionCheckFragment fragment;
    public final boolean isNeverAskMode;
    public final String[] permissions;
    public final BbCustomDialog dialog;

    public PermissionOkListener(PermissionCheckFragment fragment, boolean isNeverAskMode, String[] permissions, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.isNeverAskMode = isNeverAskMode;
        this.permissions = permissions;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        if (isNeverAskMode) {
            PermissionCheckFragment.setPermissionsToRequest(fragment, permissions);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivityForResult(intent, 1);
        } else {
            FragmentCompat.requestPermissions(fragment, permissions, 0);
        }
        dialog.dismiss();
    }
}
