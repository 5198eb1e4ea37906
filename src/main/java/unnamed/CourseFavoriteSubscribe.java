/*
 * Turns a course-favorite status update into an rx Observable: on subscription it hands the
 * captured map to the presenter's data provider synchronously, on the thread that subscribes.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public final class CourseFavoriteSubscribe implements Observable.OnSubscribe {
    public final HashMap courseFavorites;
    public final CourseTimelineComponentFragmentPresenter presenter;

    public CourseFavoriteSubscribe(CourseTimelineComponentFragmentPresenter presenter, HashMap courseFavorites) {
        this.presenter = presenter;
        this.courseFavorites = courseFavorites;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber)o;
        try {
            this.presenter.getDataProvider().updateCourseFavoriteStatus(this.courseFavorites);
            // Success emits no item, only completion, so subscribers must react in onCompleted;
            // any Exception from the update is logged and passed to onError instead.
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("bb_course_timeline", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
