/*
 * Turns the presenter's data-provider query for a course's collaborative sessions into an RxJava
 * OnSubscribe. Each subscription runs the query synchronously inside call, using the stored
 * filter, time window and flags. It then emits the single result and completes, or passes a
 * CommonException to onError.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsDataProvider;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseCollabSessionListOnSubscribe implements Observable.OnSubscribe {
    public final CourseCollabSessionsFragmentPresenter presenter;
    public final String courseId;
    public final long fromTime, toTime;
    public final int sessionFilter;
    public final boolean includeEnded, includeHidden;

    /**
     * Arguments arrive in a different order from the one the provider takes; call passes course,
     * filter, from, to, hidden, then ended.
     */
    public CourseCollabSessionListOnSubscribe(int sessionFilter, long fromTime, long toTime, CourseCollabSessionsFragmentPresenter presenter, String courseId, boolean includeHidden, boolean includeEnded) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.sessionFilter = sessionFilter;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.includeHidden = includeHidden;
        this.includeEnded = includeEnded;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
        // Nothing is cached, so every subscription queries the provider again.
        subscriber.onNext(presenter.getDataProvider()
                .getCourseCollabSessionList(courseId,
                        sessionFilter, fromTime, toTime, includeHidden, includeEnded));
        subscriber.onCompleted();
        } catch (CommonException exception){
            subscriber.onError(exception);
        }
    }
}
