/*
 * Passes the outcome of a plan switch to the fragment registered through addContext. On success it
 * hands over the response's plan bean; on error it passes the code and message on.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Answers SWITCH_MY_ACADEMIC_PLAN for the academic plan pager: the plan comes back with the chosen workload.
 */
public final class SwitchResponseHandler extends ServiceCallbackSimpleAdapter<AptAcademicPlanViewPagerFragmentWithLoading, AcademicPlanResponse> {

    public SwitchResponseHandler(AptAcademicPlanViewPagerFragmentWithLoading fragment) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptAcademicPlanViewPagerFragmentWithLoading fragment, AcademicPlanResponse data, boolean isFromCache, long requestCode) {
        // A null response becomes a null plan bean; isFromCache is passed through unchanged.
        fragment.handlePlanResponse(data == null ? null : data.getAcademicPlanBean(), isFromCache, true);
    }

    @Override
    public void onHandleResponseError(AptAcademicPlanViewPagerFragmentWithLoading fragment, AcademicPlanResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // On error the response body, the cache flag and the request code go unused.
        fragment.onResponseError(errorCode, errorMessage);
    }
}
