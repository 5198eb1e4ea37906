/*
 * Wraps the presenter's progress tracker fetch in an Observable. Each subscription makes one
 * blocking data provider call with the course id and the two flags, then passes the result or the
 * failure to the subscriber.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.data.ProgressTrackerModel;
import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the course's progress tracker details once, then completes. The first load of a screen
 * asks with isOriginalIntent set.
 */
public final class ProgressTrackerObservable implements Observable.OnSubscribe<ProgressTrackerModel> {
    public final ProgressTrackerPresenter presenter;
    public final String courseId;
    public final boolean isOriginalIntent;
    public final boolean isOrganization;

    public ProgressTrackerObservable(ProgressTrackerPresenter presenter, String courseId, boolean isOriginalIntent, boolean isOrganization) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.isOriginalIntent = isOriginalIntent;
        this.isOrganization = isOrganization;
    }

    @Override
    public void call(Subscriber<? super ProgressTrackerModel> subscriber) {
        try {
            // The flags are passed in a different order than the constructor takes them:
            // isOrganization comes before isOriginalIntent.
            subscriber.onNext(presenter.getDataProvider().getProgressTrackerDetails(courseId, isOrganization, isOriginalIntent));
            subscriber.onCompleted();
        } catch (CommonException e) {
            // Only CommonException is caught here; any other exception leaves call instead of
            // reaching onError.
            subscriber.onError(e);
        }
    }
}
