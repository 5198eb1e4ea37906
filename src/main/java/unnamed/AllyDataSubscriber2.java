package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Merged subscriber chosen by a case number.
 * 3: the login screen's refresh of the institution policy (LoginPresenter.fetchPolicy); the
 * result is only logged, a failure does not stop the login.
 */
public final class AllyDataSubscriber2 extends Subscriber {
    public final Object presenter;
    public final int type;

    public AllyDataSubscriber2(Object presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        switch (type) {
            case 3:
                Logr.error("LoginFragmentPresenter", "institution policy refresh failed", e);
                break;
            default:
                Logr.error("AllyDataSubscriber2", e);
                break;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (type) {
            case 3:
                Logr.debug("LoginFragmentPresenter", "institution policy refreshed");
                break;
            default:
                break;
        }
    }
}
