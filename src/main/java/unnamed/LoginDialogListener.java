/*
 * Turns the two buttons of an alert dialog into a call to the login fragment presenter's
 * handleTosResponse, true for the primary button and false for the secondary, and then dismisses
 * the dialog.
 */
package unnamed;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class LoginDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final LoginFragment fragment;
    public final BbKitAlertDialog dialog;

    public LoginDialogListener(LoginFragment loginFragment, BbKitAlertDialog bbKitAlertDialog) {
        this.fragment = loginFragment;
        this.dialog = bbKitAlertDialog;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapPrimaryButton() {
        // mPresenter is read at tap time, so the fragment's current presenter gets the answer.
        fragment.mPresenter.handleTosResponse(true);
        dialog.dismiss();
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapSecondaryButton() {
        fragment.mPresenter.handleTosResponse(false);
        dialog.dismiss();
    }
}
