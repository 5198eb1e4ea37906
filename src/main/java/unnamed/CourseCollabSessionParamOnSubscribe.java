/*
 * Rx source for a collab session's launch parameters. On each subscription it makes one provider
 * call on the subscribing thread and emits the result, then completes, or it routes a
 * CommonException to onError.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches a session's launch parameters once per subscription.
 */
public final class CourseCollabSessionParamOnSubscribe implements Observable.OnSubscribe<CourseCollabSessionParam> {
    public final CourseCollabSessionsFragmentPresenter presenter;
    public final String courseId;
    public final String sessionParamUrl;
    public final boolean isInstructor;

    public CourseCollabSessionParamOnSubscribe(CourseCollabSessionsFragmentPresenter presenter, String courseId,
                                               String sessionParamUrl, boolean isInstructor) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.sessionParamUrl = sessionParamUrl;
        this.isInstructor = isInstructor;
    }

    @Override
    public void call(Subscriber<? super CourseCollabSessionParam> subscriber) {
        try {
            // The provider takes the URL before the course id, the reverse of this class's
            // constructor order. Whatever it returns, null included, is emitted as is.
            subscriber.onNext(presenter.getDataProvider()
                    .getCourseCollabSessionParam(sessionParamUrl, courseId, isInstructor));
            subscriber.onCompleted();
        } catch (CommonException exception) {
            subscriber.onError(exception);
        }
    }
}
