package unnamed;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageListPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the course message landing list (all courses' conversations) with the presenter's paging,
 * emits it once and completes, or reports the failure through onError.
 */
public final class CourseMessageListSource implements Observable.OnSubscribe {
    public final CourseMessageListPresenter presenter;
    public final boolean refresh;
    public final boolean forceReload;

    public CourseMessageListSource(CourseMessageListPresenter presenter, boolean refresh, boolean forceReload) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.forceReload = forceReload;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // Same argument order as CourseMessageListFetcher uses for the details call.
            subscriber.onNext(presenter.getDataProvider().refreshCourseMessages(this.refresh,
                    presenter.mIsOrganization, presenter.mLimit, presenter.mOffset, this.forceReload));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("CourseMessageListPresenter", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
