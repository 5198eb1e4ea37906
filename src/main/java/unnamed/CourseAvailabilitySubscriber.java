/*
 * Emits, for each subscriber, the single result of updating one course card's availability through
 * the presenter's data provider, then completes; failures are logged and sent to the subscriber as
 * an error. The work runs on the subscribing thread, at subscribe time, and is repeated for every
 * subscription.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class CourseAvailabilitySubscriber implements Observable.OnSubscribe {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final CourseCard courseCard;
    public final int position;
    public final boolean enabled;

    public CourseAvailabilitySubscriber(CourseTimelineComponentFragmentPresenter presenter, CourseCard courseCard, int position, boolean enabled) {
        this.presenter = presenter;
        this.courseCard = courseCard;
        this.position = position;
        this.enabled = enabled;
    }

    /**
     * An exception thrown by the subscriber's own onNext or onCompleted is also caught here,
     * logged under the timeline tag and passed to onError.
     */
    @Override
    public void call(Object s) {
        Subscriber sub = (Subscriber) s;
        try {
            sub.onNext(presenter.getDataProvider().updateSingleCourseAvailability(courseCard, position, enabled));
            sub.onCompleted();
        } catch (Exception e) {
            Logr.error("bb_course_timeline", "Exception caught", e);
            sub.onError(e);
        }
    }
}
