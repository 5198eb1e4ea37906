/*
 * Subscriber that opens a collab session from the course overview once the launch parameters that
 * CourseCollabSessionClickAction asked for arrive.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Opens a live session once its launch parameters arrive. Failures show the offline message or
 * the error text.
 */
public final class CourseCollabSessionParamSubscriber extends Subscriber<CourseCollabSessionParam> {
    public final CourseOverviewFragmentPresenter presenter;

    public CourseCollabSessionParamSubscriber(CourseOverviewFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("CourseOverviewFragmentPresenter", "Exception caught", e);
        // An offline error shows the offline message with no retry action. Any other error shows
        // its message, and an error without a message is only logged.
        if (presenter.mViewer.isOfflineModeError(e)) {
            presenter.mViewer.showOfflineMsg(null);
        } else if (e.getMessage() != null) {
            presenter.mViewer.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(CourseCollabSessionParam param) {
        // A null parameter is dropped silently, so nothing opens and no message is shown.
        if (param != null) {
            presenter.onLoadCourseCollabSessionParam(param);
        }
    }
}
