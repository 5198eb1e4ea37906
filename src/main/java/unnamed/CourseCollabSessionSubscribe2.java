/*
 * Serves as an RxJava 1 Observable source that, on each subscription, fetches one course
 * collaboration session parameter from the presenter's data provider, emits it once and completes.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseCollabSessionSubscribe2 implements Observable.OnSubscribe {
    public final CourseOverviewFragmentPresenter presenter;
    public final String courseId;
    public final String sessionId;
    public final boolean includeDetails;

    public CourseCollabSessionSubscribe2(CourseOverviewFragmentPresenter presenter, String courseId, String sessionId, boolean includeDetails) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.sessionId = sessionId;
        this.includeDetails = includeDetails;
    }

    @Override
    public void call(Object subscriber) {
        // The fetch runs synchronously on the subscribing thread. A CommonException becomes
        // onError and skips both onNext and onCompleted. Other exceptions are not caught here.
        try {
            ((Subscriber)subscriber).onNext(this.presenter.getDataProvider().getCourseCollabSessionParam(courseId, sessionId, includeDetails));
            ((Subscriber)subscriber).onCompleted();
        } catch (CommonException e) {
            ((Subscriber)subscriber).onError(e);
        }
    }
}
