/*
 * Packages a grading-type refresh as a Callable so it can be run later or on another thread. call
 * forwards all five captured values unchanged to the presenter's data provider.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

import java.util.concurrent.Callable;

public final class RefreshGradingTypeCallable implements Callable
{
    public final CourseOverviewFragmentPresenter presenter;
    public final String courseId;
    public final boolean isOffline;
    public final String sessionId;
    public final int mode;
    public final boolean useCache;

    public RefreshGradingTypeCallable(CourseOverviewFragmentPresenter presenter, String courseId, boolean isOffline, String sessionId, int mode, boolean useCache)
    {
        this.presenter = presenter;
        this.courseId = courseId;
        this.isOffline = isOffline;
        this.sessionId = sessionId;
        this.mode = mode;
        this.useCache = useCache;
    }

    @Override
    public final Object call() throws CommonException
    {
        // The data provider is fetched when call runs, not when the object is built, and a
        // CommonException from the refresh propagates to whatever runs this callable.
        return presenter.getDataProvider()
                .refreshGradingType(courseId, isOffline, sessionId, mode, useCache);
    }
}
