package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

/**
 * Joining a live session from the course overview's collab bar: asks for the session's launch
 * parameters, which CourseCollabSessionParamSubscriber then opens.
 */
public final class CourseCollabSessionClickAction implements OfflineMsgViewer.CollabLiveJoin {
    public final CourseOverviewFragmentPresenter presenter;

    public CourseCollabSessionClickAction(CourseOverviewFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void collbJoin(String vcsGlobal) {
        presenter.getCourseCollabSessionParam(presenter.mViewer.getCourseId(), vcsGlobal, false);
    }
}
