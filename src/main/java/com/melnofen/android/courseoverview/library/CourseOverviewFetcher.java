/*
 * Builds a Callable that asks the presenter's data provider for a course overview, passing the
 * course id, item filter and refresh flag it was given. When call() runs, it also works out
 * whether the filter equals the whole-page mask for the presenter's current role.
 */
package com.melnofen.android.courseoverview.library;

import com.melnofen.android.appkit.exception.CommonException;

import java.util.concurrent.Callable;

public final class CourseOverviewFetcher implements Callable {
    public final CourseOverviewFragmentPresenter presenter;
    public final int itemFilter;
    public final String courseId;
    public final boolean forceRefresh;

    public CourseOverviewFetcher(CourseOverviewFragmentPresenter presenter,
                                 int filter,
                                 String courseId,
                                 boolean forceReload) {
        this.presenter = presenter;
        this.itemFilter = filter;
        this.courseId = courseId;
        this.forceRefresh = forceReload;
    }

    @Override
    public Object call() throws CommonException {
        // The filter mask covering every item differs between instructor and student views
        boolean isWholePageQuery = this.itemFilter == (presenter.isInstructor() ? 8175 : 4095);
        // The data provider is cast to CourseOverviewDataProvider, so a provider of any other type
        // throws ClassCastException. The result comes back untyped because the Callable is raw.
        return ((CourseOverviewDataProvider) presenter.getDataProvider()).overview(courseId, itemFilter, forceRefresh, isWholePageQuery);
    }
}
