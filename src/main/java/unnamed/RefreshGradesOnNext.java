/*
 * The next-value step of the grades refresh stream: unless callbacks are cancelled, it hands the
 * data's course bean to the presenter's onGradesLoaded.
 */
package unnamed;

import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bbstudentshared.data.BBGradesData;

import rx.functions.Action1;

/**
 * Shows the refreshed grades, or hides the list when there are none.
 */
public final class RefreshGradesOnNext implements Action1<BBGradesData> {
    public final GradesPresenter presenter;

    public RefreshGradesOnNext(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(BBGradesData data) {
        if (this.presenter.shouldCancelCallbacks()) {
            return;
        }
        // Null data becomes a null course bean instead of an exception; false goes as
        // onGradesLoaded's third argument.
        GradesPresenter.onGradesLoaded(this.presenter, data == null ? null : data.getCourseBean(), false);
    }
}
