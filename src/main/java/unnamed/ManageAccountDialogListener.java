/*
 * Handles the two buttons of the manage-account dialog. The primary button asks the fragment's
 * presenter to delete the account given at construction, and both buttons dismiss the dialog.
 */
package unnamed;

import com.melnofen.android.bblogin.manageAccount.ManageAccountFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Listener for manage account dialog.
 */
public final class ManageAccountDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final ManageAccountFragment _fragment;
    public final String _accountId;
    public final BbKitAlertDialog _dialog;

    public ManageAccountDialogListener(ManageAccountFragment fragment, String accountId, BbKitAlertDialog dialog) {
        super();
        _fragment = fragment;
        _accountId = accountId;
        _dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        _fragment.mPresenter.deleteManageAccount(_accountId);
        _dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        // The secondary button only closes the dialog and leaves the account untouched.
        _dialog.dismiss();
    }
}
