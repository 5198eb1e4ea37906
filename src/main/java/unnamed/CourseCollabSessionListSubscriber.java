/*
 * Subscriber for the first load of a course's session list. It stores every argument of
 * getCourseCollabSessionList, including forceRefresh, so that the error path can replay the
 * identical call. A received list goes to onLoadCourseCollabSessionList, the same handler the
 * re-fetch subscriber uses. Completion or error ends the viewer's loading.
 */
package unnamed;

import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;

import java.util.List;

import rx.Subscriber;

/**
 * Receives the session list the screen loads first (getCourseCollabSessionList): shows it, or
 * hands the error to the presenter with a retry of the same load.
 */
public final class CourseCollabSessionListSubscriber extends Subscriber<List<CourseCollabSessionItem>> {
    public final int filterType;
    public final long startTime;
    public final long endTime;
    public final CourseCollabSessionsFragmentPresenter presenter;
    public final String courseId;
    /**
     * Kept so that the retry repeats the load in the same refresh mode it started with.
     */
    public final boolean forceRefresh;
    public final boolean isInstructor;

    /**
     * The parameter order here differs from getCourseCollabSessionList, which takes the course id
     * first and forceRefresh last, so match the arguments by name when editing.
     */
    public CourseCollabSessionListSubscriber(int filterType, long startTime, long endTime,
                                             CourseCollabSessionsFragmentPresenter presenter, String courseId,
                                             boolean forceRefresh, boolean isInstructor) {
        this.filterType = filterType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.presenter = presenter;
        this.courseId = courseId;
        this.forceRefresh = forceRefresh;
        this.isInstructor = isInstructor;
    }

    @Override
    public void onCompleted() {
        // Loading is ended on both terminal events, since only one of them arrives.
        presenter.mViewer.loadingFinished();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mViewer.loadingFinished();
        // This retry replays the original forceRefresh value, whereas CourseCollabRetryAction
        // passes true.
        presenter.handleError(e, () -> presenter.getCourseCollabSessionList(courseId, filterType, startTime, endTime, isInstructor, forceRefresh));
    }

    @Override
    public void onNext(List<CourseCollabSessionItem> list) {
        presenter.onLoadCourseCollabSessionList(list);
    }
}
