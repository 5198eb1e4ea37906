package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragmentPresenter;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragmentViewer;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

/**
 * Hands the loaded criteria items to the screen, or its error. An error that is no CommonException
 * is shown as a general error. Nothing is shown once the screen is gone.
 */
public final class GradingCriteriaLoadSubscriber extends Subscriber<List<GradingCriteriaItem>> {
    public final GradingCriteriaFragmentPresenter presenter;
    public final String id;

    public GradingCriteriaLoadSubscriber(GradingCriteriaFragmentPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error(GradingCriteriaFragmentPresenter.TAG, "Loading grading criteria " + this.id + " failed", e);
        GradingCriteriaFragmentViewer viewer = this.presenter.getViewer();
        if (viewer != null) {
            viewer.showError(e instanceof CommonException ? (CommonException) e : null);
        }
    }

    @Override
    public final void onNext(List<GradingCriteriaItem> result) {
        GradingCriteriaFragmentViewer viewer = this.presenter.getViewer();
        if (viewer != null) {
            viewer.onDataLoaded(result);
        }
    }
}
