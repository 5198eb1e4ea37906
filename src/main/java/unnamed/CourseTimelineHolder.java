package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

/**
 * Receives the terms reloaded after courses were hidden or shown. The timeline keeps its default
 * term; a failure offers a retry that reloads the whole timeline.
 */
public final class CourseTimelineHolder extends Subscriber {
    public final CourseTimelineComponentFragmentPresenter presenter;

    public CourseTimelineHolder(CourseTimelineComponentFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.mViewer.loadingFinished();
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("bb_course_timeline", e);
        presenter.handleLoadingError(e, new CourseTimelineRetryAction(this));
    }

    @Override
    public void onNext(Object o) {
        presenter.mViewer.updateCourseTimeline((List) o, presenter.termsDefaultPos, presenter.timelinePreferences);
    }
}
