/*
 * Rx subscriber whose kind decides how login presenter work is reacted to. Kind 1 passes an
 * emitted list of recent schools to the view and does nothing on completion. Every other kind
 * accepts only null items and asks the presenter to check the session on completion. Errors are
 * only logged, all under the same tag.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

public final class LoginSubscriber extends Subscriber {
    public final int kind;
    public final LoginPresenter presenter;

    public LoginSubscriber(LoginPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    private final void ignoreResult() {
    }

    @Override // rx.Observer
    public final void onCompleted() {
        switch (this.kind) {
            case 0:
                this.presenter.checkSession();
                return;
            case 1:
                return;
            default:
                this.presenter.checkSession();
                return;
        }
    }

    @Override // rx.Observer
    public final void onError(Throwable throwable) {
        String tag = "LoginFragmentPresenter";
        switch (this.kind) {
            case 0:
                Logr.error(tag, throwable);
                return;
            case 1:
                // Kind 1 adds an "Exception caught" message; the other kinds log the throwable
                // alone.
                Logr.error(tag, "Exception caught", throwable);
                return;
            default:
                Logr.error(tag, throwable);
                return;
        }
    }

    @Override // rx.Observer
    public final void onNext(Object arg) {
        switch (this.kind) {
            case 0:
                // Casting to Void succeeds only for null, so any non-null item throws
                // ClassCastException here.
                Void ignored = (Void) arg;
                return;
            case 1:
                ((LoginView) this.presenter.getViewer()).postRecentSchoolData((List) arg);
                return;
            default:
                Void ignoredResult = (Void) arg;
                return;
        }
    }
}
