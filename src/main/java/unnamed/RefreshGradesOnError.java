/*
 * The error step of the grades refresh stream: it logs the failure, then, unless the presenter
 * reports its callbacks cancelled, tells the view the refresh ended with SC_UNKNOWN_ERROR.
 */
package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;

import rx.functions.Action1;

/**
 * A failed refresh closes the loading view with a general error; the grades shown stay.
 */
public final class RefreshGradesOnError implements Action1<Throwable> {
    public final GradesPresenter presenter;

    public RefreshGradesOnError(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable error) {
        Logr.error("GradesPresenter", "Refreshing grades failed", error);
        // The cancel check comes after logging, so a failure is logged even when the view is not
        // told.
        if (this.presenter.shouldCancelCallbacks()) {
            return;
        }
        GradesPresenter.getView(this.presenter).onRefreshResponseHandled(ResponseStatusEnum.SC_UNKNOWN_ERROR);
    }
}
