package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Takes the refreshed grading type of the needs-attention item and shows the item again with it.
 * A failure keeps the item as it was.
 */
public final class CourseGradingTypeSubscriber extends Subscriber {
    public final CourseOverviewFragmentPresenter presenter;

    public CourseGradingTypeSubscriber(CourseOverviewFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("CourseOverviewFragmentPresenter", "Exception caught", e);
    }

    @Override
    public void onNext(Object o) {
        Response response = (Response) o;
        if (response == null || response.getResult() == null || presenter.needAttention == null) {
            return;
        }
        presenter.needAttention.gradingType = (NeedAttention.GradingType) response.getResult();
        presenter.addNeedAttentionItem(presenter.needAttention);
    }
}
