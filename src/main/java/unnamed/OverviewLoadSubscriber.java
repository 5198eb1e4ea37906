package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import rx.Subscriber;

/**
 * Receives the first, full load of the course overview: as the cached load does, sets the title
 * from the loaded overview, the favourite icon and the course colour, and keeps its fields on the
 * presenter; builds its rows, hands them to the viewer and starts the lazy loads of the single
 * fields. A failure is kept as the presenter's
 * load error and reported when loading finishes. fromCache records whether the load was asked
 * for from the cache.
 */
public final class OverviewLoadSubscriber extends Subscriber {
    public final CourseOverviewFragmentPresenter presenter;
    public final boolean fromCache;

    public OverviewLoadSubscriber(CourseOverviewFragmentPresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.loadError = e;
        CourseOverviewFragmentPresenter.finishLoading(presenter);
    }

    @Override
    public void onNext(Object o) {
        Response response = (Response) o;
        presenter.loaded = true;
        if (response == null || response.getResult() == null) {
            return;
        }
        if (!response.isOkToRender()) {
            CourseOverviewFragmentPresenter.finishLoading(presenter);
            return;
        }
        CourseOverview overview = (CourseOverview) response.getResult();
        presenter.mViewer.setTitle(overview.getCourseName());
        presenter.mViewer.setCourseFavoriteStatusIcon(overview);
        CourseOverviewFragmentPresenter.applyCourseColor(presenter, overview.getCourseColor());
        presenter.columnId = overview.getColumnId();
        presenter.needAttention = overview.getNeedAttention();
        presenter.featureList = overview.getFeatureList();
        presenter.gradeInfo = overview.getGradeInfo();
        presenter.instructors = overview.getInstructors();
        presenter.mViewer.loadAllItems(CourseOverviewFragmentPresenter.buildItemDataList(presenter, overview));
        presenter.startLazyLoading();
    }
}
