package unnamed;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Buttons of the session-renewal dialog on the login screen. Only its error state shows a button
 * (close): closing stops the renewal page and dismisses the dialog.
 */
public final class RenewDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final LoginFragment fragment;

    public RenewDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTapPrimaryButton() {
        close();
    }

    @Override
    public final void onTapSecondaryButton() {
        close();
    }

    private void close() {
        if (fragment.autoRenewWebView != null) {
            fragment.autoRenewWebView.stopLoading();
        }
        if (fragment.renewDialog != null) {
            fragment.renewDialog.dismissAllowingStateLoss();
        }
    }
}
