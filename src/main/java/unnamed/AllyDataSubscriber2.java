package unnamed;

import com.melnofen.android.bbfileview.FileViewAllyPresenter;
import com.melnofen.android.bbfileview.FileViewAllyViewer;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Merged subscriber chosen by a case number.
 * 1: the Ally data loaded for a file (FileViewAllyPresenter.loadAllyData) goes to the Ally page's
 * viewer.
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
            case 1:
                ((FileViewAllyViewer) FileViewAllyPresenter.viewerOf((FileViewAllyPresenter) presenter)).getDataFromAlly((AllyData) value);
                break;
            case 3:
                Logr.debug("LoginFragmentPresenter", "institution policy refreshed");
                break;
            default:
                break;
        }
    }
}
