package unnamed;

import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;

/**
 * Receives the result of changing which courses are shown: on success the timelines are fetched
 * again (their answer goes to the timeline handler, which ends the edit mode); on failure the
 * error is shown and the touch lock is lifted.
 */
public final class CourseVisibilityHandler extends ServiceCallbackSimpleAdapter<CourseListViewPagerFragmentWithLoading, Object> {

    public CourseVisibilityHandler(CourseListViewPagerFragmentWithLoading fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(CourseListViewPagerFragmentWithLoading fragment, Object data, boolean isFromCache, long requestCode) {
        CourseListViewPagerFragmentWithLoading.getCourseService(fragment)
                .refreshAllCourseTimelines(CourseListViewPagerFragmentWithLoading.getTimelineHandler(fragment).getId());
    }

    @Override
    public final void onHandleResponseError(CourseListViewPagerFragmentWithLoading fragment, Object data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        CourseListViewPagerFragmentWithLoading.setInterceptEnabled(fragment, false);
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(!fragment.isWithoutCacheData());
    }
}
