/*
 * Handles the two buttons of the credentials popup. The primary button starts
 * UpdatePasswordOnSubscribe on the io scheduler with the captured username, password and an update
 * flag. The secondary button skips that work. Both buttons then call showTosOrLogin with
 * keepSignedIn and dismiss the dialog.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class CredentialsPopupListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;
    public final LoginFragment fragment;
    public final Boolean keepSignedIn;
    public final InstitutionalPolicy.ShowUserCredentialsPopup popupType;
    public final String username;
    public final String password;

    public CredentialsPopupListener(LoginFragment loginFragment, String username, String password, InstitutionalPolicy.ShowUserCredentialsPopup showUserCredentialsPopup, Boolean keepSignedIn, BbKitAlertDialog bbKitAlertDialog) {
        this.fragment = loginFragment;
        this.username = username;
        this.password = password;
        this.popupType = showUserCredentialsPopup;
        this.keepSignedIn = keepSignedIn;
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        LoginFragment loginFragment = this.fragment;
        LoginPresenter loginPresenter = loginFragment.mPresenter;
        // The flag is true only for the UPDATE popup type. Any other value, including null, passes
        // false.
        boolean isUpdate = this.popupType == InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE;
        // Throws NullPointerException here if the fragment has no presenter, before any work
        // starts.
        loginPresenter.getClass();
        // subscribeOn moves the work to the io scheduler, so this call returns at once. The
        // showTosOrLogin call below therefore does not wait for the update's result. The presenter
        // keeps the subscription through subscribe.
        loginPresenter.subscribe(Observable.create(new UpdatePasswordOnSubscribe(loginPresenter, this.username, this.password, isUpdate)).subscribeOn(Schedulers.io()).subscribe(new LoginSubscriber(loginPresenter, 2)));
        loginFragment.mPresenter.showTosOrLogin(this.keepSignedIn);
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        this.fragment.mPresenter.showTosOrLogin(this.keepSignedIn);
        this.dialog.dismiss();
    }
}
