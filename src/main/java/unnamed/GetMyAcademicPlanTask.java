package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Reads the academic plan from the cache of the core and answers GET_MY_ACADEMIC_PLAN (from the
 * cache) with the AcademicPlanResponse. No answer from the core is an unknown error.
 */
public final class GetMyAcademicPlanTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final int requestId;

    public GetMyAcademicPlanTask(AptCourseServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).getMyAcademicPlan();
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_MY_ACADEMIC_PLAN, new Response<>(response, status), requestId, true);
    }
}
