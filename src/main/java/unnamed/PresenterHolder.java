/*
 * Feeds the collab session parameter load into CourseContentPresenter. A value goes to the
 * presenter, and an error goes to the presenter's error handling with a retry action built around
 * this subscriber.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.CourseContentRetryAction;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;

import rx.Subscriber;

/**
 * Receives the collab session parameters; on error the retry refetches the content.
 */
public final class PresenterHolder extends Subscriber<CourseCollabSessionParam> {
    public final CourseContentPresenter presenter;

    public PresenterHolder(CourseContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The retry action wraps this subscriber; onCompleted stays empty because onNext already
        // handed the value over.
        presenter.handleError(e, new CourseContentRetryAction(this));
    }

    @Override
    public void onNext(CourseCollabSessionParam param) {
        presenter.onLoadCourseCollabSessionParam(param);
    }
}
