package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

import java.util.concurrent.Callable;

/**
 * Reads the grade summary behind the course overview's needs-attention row; the values are
 * passed to the data provider in the order loadNeedAttention received them.
 */
public final class NeedAttentionCallable implements Callable {
    public final CourseOverviewFragmentPresenter presenter;
    public final String courseId;
    public final String columnId;
    public final boolean organization;
    public final boolean forceRefresh;

    public NeedAttentionCallable(CourseOverviewFragmentPresenter presenter, String courseId, String columnId, boolean organization, boolean forceRefresh) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.columnId = columnId;
        this.organization = organization;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object call() throws Exception {
        return presenter.getDataProvider().summary(courseId, columnId, organization, forceRefresh);
    }
}
