package unnamed;

import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.course.CourseResponse;

/**
 * Receives one course's batch (get and refresh): the outline course, the graded course and the
 * discussion folder go into the pager's batch data. A cached answer may start a server refresh
 * while the outline is stale; a server answer marks it fresh and ends the loading.
 */
public final class CourseBatchCallback extends ServiceCallbackSimpleAdapter<CourseOutlineViewPagerFragmentWithLoading, CourseResponse> {

    public CourseBatchCallback(CourseOutlineViewPagerFragmentWithLoading fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(CourseOutlineViewPagerFragmentWithLoading fragment, CourseResponse response, boolean isFromCache, long requestCode) {
        if (response != null && fragment.mBatchCourseData != null) {
            fragment.mBatchCourseData.setOutlineCourse(response.getCourseBean());
            fragment.mBatchCourseData.setGradedCourse(response.getGradedCourseBean());
            fragment.mBatchCourseData.setDiscussionFolder(response.getDiscussionFolderBean());
        }
        fragment.updateViewPager(isFromCache);
        if (!isFromCache) {
            fragment.onLoadingFinish(true);
        }
    }

    @Override
    public final void onHandleResponseError(CourseOutlineViewPagerFragmentWithLoading fragment, CourseResponse response, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(!fragment.isWithoutCacheData());
    }
}
