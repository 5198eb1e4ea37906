/*
 * Drives the course timeline view through one load. onStart shows the loading state and hides
 * search and filter options, and onNext hands the course card list to the view. Both onCompleted
 * and onError log a loading_end perf event. On error, the presenter also receives the failure and
 * a TimelineRetryAction built from this subscriber.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

import java.util.List;

import rx.Subscriber;

/***
 * Subscriber for subscribing to the loading event on the course timeline.
 */
public abstract class CourseTimelineSubscriber extends Subscriber {
    public final CourseTimelineComponentFragmentPresenter presenter;

    public CourseTimelineSubscriber(CourseTimelineComponentFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.mViewer
                .loadingFinished();
        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline").perf("loading_end", null);
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("bb_course_timeline", e);
        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline").perf("loading_end", null);
        TimelineRetryAction retryAction = new TimelineRetryAction(this);
        presenter.handleLoadingError(e, retryAction);
    }

    @Override
    public final void onNext(Object o) {
        // Each emitted item must be a List, or the cast throws ClassCastException.
        List courseCardViewDataList = (List) o;
        // The scroll position is the saved one when presenter.restore is set, and the default one
        // otherwise.
        presenter.mViewer
                .updateCourseTimeline(courseCardViewDataList,
                        presenter.restore ? presenter.termsSavedPos : presenter.termsDefaultPos,
                        presenter.timelinePreferences);
    }

    @Override
    public void onStart() {
        presenter.mViewer
                .showLoading();
        presenter.mViewer
                .hideSearchAndFilterOptions();
    }
}
