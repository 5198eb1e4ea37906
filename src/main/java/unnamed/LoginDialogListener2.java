/*
 * Dialog listener for a LoginFragment: the primary button runs handleSaveCredentialsChoice and
 * then dismisses the dialog, while the secondary button only dismisses it.
 */
package unnamed;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class LoginDialogListener2 implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;
    public final LoginFragment fragment;

    public LoginDialogListener2(LoginFragment fragment, BbKitAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        String tag = LoginFragment.TOS_AGREEMENT_DIALOG_TAG;
       // The handling runs before dismiss, so an exception here leaves the dialog showing.
       fragment.handleSaveCredentialsChoice();
       dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        dialog.dismiss();
    }
}
