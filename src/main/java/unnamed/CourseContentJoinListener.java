/*
 * Forwards a collaborate-live join request to the presenter's viewer, which loads the given join
 * URL; the presenter's mViewer must be set before collbJoin is called, or a NullPointerException
 * follows.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.CourseContentViewer;

public final class CourseContentJoinListener implements OfflineMsgViewer.CollabLiveJoin {
    public final CourseContentPresenter presenter;

    public CourseContentJoinListener(CourseContentPresenter courseContentPresenter) {
        this.presenter = courseContentPresenter;
    }

    @Override
    public final void collbJoin(String joinUrl) {
        this.presenter.mViewer.loadJoinNow(joinUrl);
    }
}
