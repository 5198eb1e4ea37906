/*
 * Subscriber for a re-fetch of a course's collab session list. It stores every argument of
 * fetchCourseCollabSessionList so that the error path can hand the presenter a retry that repeats
 * exactly that call. A received list goes to the presenter's list handler, and either terminal
 * event ends the viewer's loading state.
 */
package unnamed;

import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;

import java.util.List;

import rx.Subscriber;

/**
 * Receives a re-fetched session list (fetchCourseCollabSessionList): shows it, or hands the error
 * to the presenter with a retry of the same fetch.
 */
public final class CourseCollabPresenter extends Subscriber<List<CourseCollabSessionItem>> {
    /**
     * These fields exist only so that the retry lambda can replay the original fetch.
     */
    public final CourseCollabSessionsFragmentPresenter presenter;
    public final String courseId;
    public final int filterType;
    public final long startTime;
    public final long endTime;
    public final boolean isInstructor;

    public CourseCollabPresenter(CourseCollabSessionsFragmentPresenter presenter, String courseId, int filterType,
                                 long startTime, long endTime, boolean isInstructor) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.filterType = filterType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isInstructor = isInstructor;
    }

    @Override
    public void onCompleted() {
        // Rx delivers only one of onCompleted and onError, so loading is ended in both of them.
        presenter.mViewer.loadingFinished();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mViewer.loadingFinished();
        // Loading ends before the presenter handles the error. The retry calls
        // fetchCourseCollabSessionList, not getCourseCollabSessionList, with the stored course,
        // filter, window and role.
        presenter.handleError(e, () -> presenter.fetchCourseCollabSessionList(courseId, filterType, startTime, endTime, isInstructor));
    }

    @Override
    public void onNext(List<CourseCollabSessionItem> list) {
        presenter.onLoadCourseCollabSessionList(list);
    }
}
