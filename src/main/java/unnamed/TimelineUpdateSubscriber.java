package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

/**
 * Follows the background steps of the course timeline; the kind says which.
 * 0 and 5: the term or course filter preference was saved, and the terms are loaded again.
 * 1: the first-use check answered; the first-use dialog may show once the list is visible, and
 * the timeline loads.
 * 2: restored terms arrive and the edit state is restored on them.
 * 3: courses were hidden or shown; edit mode ends and the terms are loaded again.
 * 4: favourites were saved, and the terms are loaded again.
 */
public final class TimelineUpdateSubscriber extends Subscriber {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final int kind;

    public TimelineUpdateSubscriber(CourseTimelineComponentFragmentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (kind == 3) {
            presenter.mViewer.changeCourseStarted();
        }
    }

    @Override
    public void onNext(Object o) {
        switch (kind) {
            case 1:
                presenter.ftueDialogShowed = !Boolean.TRUE.equals(o);
                break;
            case 2:
                presenter.mViewer.updateCourseTimeline((List) o, presenter.termsSavedPos, presenter.timelinePreferences);
                CourseTimelineComponentFragmentPresenter.restoreEditState(presenter, (List) o);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleted() {
        switch (kind) {
            case 1:
                presenter.checkRestore(false);
                break;
            case 2:
                presenter.mViewer.loadingFinished();
                break;
            case 3:
                presenter.changedCourseIdxList.clear();
                presenter.checkSwitchMode(null);
                presenter.fetchCourseTimelineAfterHide();
                break;
            default:
                presenter.forceRefreshTimeLineOnVisibilityChange();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("bb_course_timeline", e);
        switch (kind) {
            case 1:
                presenter.checkRestore(false);
                break;
            case 2:
                presenter.handleLoadingError(e, null);
                break;
            case 3:
                presenter.mViewer.onCourseVisibilityChangeError();
                break;
            default:
                presenter.handleError(e);
                break;
        }
    }
}
