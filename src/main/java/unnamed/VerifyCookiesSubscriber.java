package unnamed;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.util.PerformanceLogger;

import rx.functions.Action1;

/**
 * A web (FTW) login went through: the policy is kept and the login goes on as a native one does,
 * through the terms of use and the concurrent-session check. There is no password to offer saving.
 */
public final class VerifyCookiesSubscriber implements Action1 {
    public final LoginPresenter presenter;

    public VerifyCookiesSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        InstitutionalPolicy policy = (InstitutionalPolicy) obj;
        presenter.institutionalPolicy = policy != null ? policy : new InstitutionalPolicy();
        PerformanceLogger.verifyCookiesEnd();
        LoginPresenter.subscribeLoginPolicy(presenter, presenter.institutionalPolicy, null, null, true);
    }
}
