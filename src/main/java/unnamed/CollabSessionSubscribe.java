/*
 * Turns a direct call for a course's collab session parameters into an RxJava Observable source.
 * Each subscription calls the presenter's data provider on the subscribing thread, with the stored
 * course, user and refresh flag. It then emits the one result and completes.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CollabSessionSubscribe implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final String userId;
    public final boolean forceRefresh;

    public CollabSessionSubscribe(final CourseContentPresenter presenter, final String courseId, final String userId, final boolean forceRefresh) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.userId = userId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void call(final Object o) {
        final Subscriber subscriber = (Subscriber) o;
        try {
            subscriber.onNext(this.presenter.getDataProvider().getCourseCollabSessionParam(this.courseId, this.userId, this.forceRefresh));
            subscriber.onCompleted();
        }
        catch (CommonException exception) {
            // Only CommonException is routed to onError; any other exception thrown by the fetch
            // escapes call itself.
            subscriber.onError(exception);
        }
    }
}
