/*
 * Picks the next login step from the institution's policy once a Boolean result arrives. onNext
 * and onError apply the same three-way choice. An enabled concurrent-session policy wins first;
 * next, when the credentials popup is not wanted, the presenter goes straight to terms or login;
 * otherwise the save-account alert is shown. onError logs the throwable and then behaves as if
 * false had been emitted, and onCompleted does nothing.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class LoginPolicySubscriber extends Subscriber<Boolean> {
    public final String domain;
    public final LoginPresenter presenter;
    public final InstitutionalPolicy policy;
    public final boolean skipCredentialsPopup;
    public final String userId;

    public LoginPolicySubscriber(LoginPresenter presenter, InstitutionalPolicy policy, String userId, String domain, boolean skipCredentialsPopup) {
        this.presenter = presenter;
        this.policy = policy;
        this.skipCredentialsPopup = skipCredentialsPopup;
        this.userId = userId;
        this.domain = domain;
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        Logr.error("LoginFragmentPresenter", "Exception caught", th);
        // z is true when the policy's popup setting is NONE or the caller asked to skip it. For
        // example, a policy of NONE with skipCredentialsPopup false still gives true.
        boolean z = this.policy.getShowUserCredentialsPopup() == InstitutionalPolicy.ShowUserCredentialsPopup.NONE || this.skipCredentialsPopup;
        // The concurrent-session check comes first, so when it is enabled neither later branch
        // runs; z is passed along to that popup.
        if (this.policy.isConcurrentSessionEnabled()) {
            ((LoginView) this.presenter.mViewer).showConcurrentPopup(Boolean.FALSE, this.userId, this.domain, this.policy, z);
        } else if (z) {
            this.presenter.showTosOrLogin(false);
        } else {
            ((LoginView) this.presenter.mViewer).showManageAccountSaveAlert(Boolean.FALSE, this.userId, this.domain, this.policy.getShowUserCredentialsPopup());
        }
    }

    @Override // rx.Observer
    public final void onNext(Boolean bool) {
        // Same rule as in onError, but here the emitted value, not false, reaches the last two
        // branches. The concurrent popup still always receives Boolean.FALSE.
        boolean z = this.policy.getShowUserCredentialsPopup() == InstitutionalPolicy.ShowUserCredentialsPopup.NONE || this.skipCredentialsPopup;
        if (this.policy.isConcurrentSessionEnabled()) {
            ((LoginView) this.presenter.mViewer).showConcurrentPopup(Boolean.FALSE, this.userId, this.domain, this.policy, z);
        } else if (z) {
            this.presenter.showTosOrLogin(bool);
        } else {
            ((LoginView) this.presenter.mViewer).showManageAccountSaveAlert(bool, this.userId, this.domain, this.policy.getShowUserCredentialsPopup());
        }
    }
}
