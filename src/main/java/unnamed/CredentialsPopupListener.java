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

    public CredentialsPopupListener(LoginFragment loginFragment, String str, String str2, InstitutionalPolicy.ShowUserCredentialsPopup showUserCredentialsPopup, Boolean bool, BbKitAlertDialog bbKitAlertDialog) {
        this.fragment = loginFragment;
        this.username = str;
        this.password = str2;
        this.popupType = showUserCredentialsPopup;
        this.keepSignedIn = bool;
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        LoginFragment loginFragment = this.fragment;
        LoginPresenter loginPresenter = (LoginPresenter) loginFragment.mPresenter;
        String str = this.username;
        String str2 = this.password;
        boolean z = this.popupType == InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE;
        loginPresenter.getClass();
        loginPresenter.subscribe(Observable.create(new UpdatePasswordOnSubscribe(loginPresenter, str, str2, z)).subscribeOn(Schedulers.io()).subscribe(new LoginSubscriber(loginPresenter, 2)));
        ((LoginPresenter) loginFragment.mPresenter).showTosOrLogin(this.keepSignedIn);
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        ((LoginPresenter) this.fragment.mPresenter).showTosOrLogin(this.keepSignedIn);
        this.dialog.dismiss();
    }
}
