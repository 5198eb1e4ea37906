/*
 * Adapts a blocking data-provider query into an Rx source: each subscription reads the course's
 * collab session list through the presenter's data provider and emits it as one item.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseCollabSessionsOnSubscribe implements Observable.OnSubscribe {
    public final CourseOverviewFragmentPresenter presenter;
    public final String courseId;
    public final boolean ownsAnySession;

    public CourseCollabSessionsOnSubscribe(CourseOverviewFragmentPresenter presenterArg, String courseId, boolean ownsAnySession) {
        presenter = presenterArg;
        this.courseId = courseId;
        this.ownsAnySession = ownsAnySession;
    }

    @Override 
    public final void call(Object object) {
    	Subscriber subscriber = (Subscriber) object;
    	try {
                // The query runs synchronously on the subscribing thread; onCompleted follows only
                // a successful onNext, and a CommonException skips both and goes to onError
                // instead.
                subscriber.onNext(presenter.getDataProvider().getCourseCollabSessionList(this.courseId, true, this.ownsAnySession));
                subscriber.onCompleted();
    	} catch (CommonException exception) {
    		subscriber.onError(exception);
    	}
    }
}
