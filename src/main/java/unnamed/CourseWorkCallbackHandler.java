package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsViewPagerFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.outline.CourseWorkResponse;

/**
 * The course work answer of the assessments pager (get and refresh). A cached answer is shown and,
 * while the pager is stale, followed by a refresh; the fresh answer clears the stale flag. The
 * pages and header are then updated (and, once fresh, the submitting view).
 */
public final class CourseWorkCallbackHandler extends ServiceCallbackSimpleAdapter<AssessmentsViewPagerFragment, CourseWorkResponse> {

    public CourseWorkCallbackHandler(AssessmentsViewPagerFragment fragment) {
        super();
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsViewPagerFragment fragment, CourseWorkResponse response, boolean isFromCache, long requestCode) {
        if (response != null && response.getCourseWorkBean() != null) {
            fragment.courseWorkBean = response.getCourseWorkBean();
        }
        if (isFromCache && fragment.isStale) {
            fragment.assessmentsService.refreshCourseWorkById(getId(), fragment.courseId, fragment.courseWorkId);
        } else {
            fragment.isStale = false;
        }
        // updateCourseInfo hides the loading view and reveals the submitting view once the data is
        // fresh; a course work without its course leaves nothing to show.
        fragment.updateCourseInfo();
        if (!fragment.isStale && (fragment.courseWorkBean == null || fragment.courseWorkBean.getCourse() == null)) {
            fragment.hideLoadingView(fragment.courseWorkBean != null);
        }
    }

    @Override
    public void onHandleResponseError(AssessmentsViewPagerFragment fragment, CourseWorkResponse response, int statusCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(statusCode, errorMessage);
    }
}
