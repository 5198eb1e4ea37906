package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailPresenter;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

/**
 * Receives a loaded assessment detail: shows it, then closes the loading view. A failure closes the
 * loading view with the error (a plain exception counts as a general error).
 */
public final class LoadDetailSubscriber extends Subscriber<AssessmentDetail> {
    public final AssessmentDetailPresenter presenter;
    public final boolean refresh;
    public final boolean fromUpload;

    public LoadDetailSubscriber(AssessmentDetailPresenter presenter, boolean refresh, boolean fromUpload) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.fromUpload = fromUpload;
    }

    @Override
    public final void onCompleted() {
        AssessmentDetailPresenter.onDetailLoadFinished(this.presenter, true, null);
    }

    @Override
    public final void onError(Throwable error) {
        CommonException exception = error instanceof CommonException
                ? (CommonException) error : new CommonException(CommonError.GENERAL);
        AssessmentDetailPresenter.onDetailLoadFinished(this.presenter, false, exception);
    }

    @Override
    public final void onNext(AssessmentDetail detail) {
        this.presenter.onAssessmentDetailLoaded(detail);
    }
}
