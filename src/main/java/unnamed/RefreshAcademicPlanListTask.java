/*
 * Runnable that calls refreshAcademicPlanList(true), builds a status for the result and sends both
 * to the SDK's callback under the given request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanListResponse;

/**
 * Fetches the list of academic plans from the server and answers REFRESH_ACADEMIC_PLAN_LIST with
 * the AcademicPlanListResponse. No answer from the core is an unknown error.
 */
public final class RefreshAcademicPlanListTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final int requestId;

    public RefreshAcademicPlanListTask(AptCourseServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanListResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).refreshAcademicPlanList(true);
        // A null or isNull response gets SC_UNKNOWN_ERROR with no message; otherwise the
        // response's own error code and message are used.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The response object goes in unchanged, even when it is null or isNull, alongside the
        // status that describes it.
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_ACADEMIC_PLAN_LIST, new Response<>(response, status), requestId, false);
    }
}
