package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsDetailsFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.outline.CourseWorkResponse;

/**
 * The course work answer of the details layer (get and refresh). A cached answer is drawn and,
 * while the layer is stale, followed by a refresh; the fresh answer clears the stale flag.
 * The second constructor argument is the recovered form's; its only caller passes null and it is
 * not read.
 */
public final class AssessmentsDetailsServiceCallback extends ServiceCallbackSimpleAdapter<AssessmentsDetailsFragment, CourseWorkResponse> {
    public final Object extra;

    public AssessmentsDetailsServiceCallback(AssessmentsDetailsFragment fragment, Object extra) {
        super();
        this.extra = extra;
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AssessmentsDetailsFragment fragment, CourseWorkResponse response, boolean isFromCache, long requestCode) {
        boolean dataNotEmpty = response != null && response.getCourseWorkBean() != null;
        if (dataNotEmpty) {
            AssessmentsDetailsFragment.setCourseWorkBean(fragment, response.getCourseWorkBean());
        }
        if (isFromCache && AssessmentsDetailsFragment.isStale(fragment)) {
            AssessmentsDetailsFragment.getAssessmentsService(fragment).refreshCourseWorkById(getId(),
                    AssessmentsDetailsFragment.getCourseId(fragment), AssessmentsDetailsFragment.getTestAssignmentId(fragment));
        } else {
            AssessmentsDetailsFragment.setStale(fragment, false);
            fragment.hideLoadingView(dataNotEmpty);
        }
        if (dataNotEmpty) {
            AssessmentsDetailsFragment.showDetailsOf(fragment);
        }
    }

    @Override
    public void onHandleResponseError(AssessmentsDetailsFragment fragment, CourseWorkResponse response, int statusCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(statusCode, errorMessage);
    }
}
