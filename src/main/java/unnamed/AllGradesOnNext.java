package unnamed;

import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bbstudentshared.data.BBGradesData;

import rx.functions.Action1;

/**
 * Shows the stored grades, keeping what is shown when the store had none. When the grades are
 * stale a refresh follows.
 */
public final class AllGradesOnNext implements Action1<BBGradesData> {
    public final GradesPresenter presenter;

    public AllGradesOnNext(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(BBGradesData data) {
        if (this.presenter.shouldCancelCallbacks()) {
            return;
        }
        GradesPresenter.onGradesLoaded(this.presenter, data == null ? null : data.getCourseBean(), true);
    }
}
