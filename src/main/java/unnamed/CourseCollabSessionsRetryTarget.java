package unnamed;

import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import rx.Subscriber;

/**
 * Receives a session's launch parameters: closes the loading dialog and opens the session, or
 * hands the error to the presenter with CourseCollabRetryAction3 as the retry.
 */
public final class CourseCollabSessionsRetryTarget extends Subscriber<CourseCollabSessionParam> {
    public final CourseCollabSessionsFragmentPresenter presenter;

    public CourseCollabSessionsRetryTarget(CourseCollabSessionsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.mViewer.stopLoadingDialog(true, BbKitAlertDialog.DialogState.ERROR);
        presenter.handleError(e, new CourseCollabRetryAction3(this));
    }

    @Override
    public void onNext(CourseCollabSessionParam param) {
        presenter.mViewer.stopLoadingDialog(true, BbKitAlertDialog.DialogState.SUCCESS);
        presenter.onLoadCourseCollabSessionParam(param);
    }
}
