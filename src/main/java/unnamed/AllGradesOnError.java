/*
 * Error handler for the stored-grades read. It logs the failure and then, unless the presenter
 * reports its callbacks cancelled, tells the view the refresh ended with an unknown error status.
 */
package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;

import rx.functions.Action1;

/**
 * A failed read of the stored grades closes the loading view with a general error.
 */
public final class AllGradesOnError implements Action1<Throwable> {
    public final GradesPresenter presenter;

    public AllGradesOnError(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable error) {
        Logr.error("GradesPresenter", "Loading grades failed", error);
        // The failure is logged before this check, so it is recorded even after the screen has
        // gone.
        if (this.presenter.shouldCancelCallbacks()) {
            return;
        }
        GradesPresenter.getView(this.presenter).onRefreshResponseHandled(ResponseStatusEnum.SC_UNKNOWN_ERROR);
    }
}
