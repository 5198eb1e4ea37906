/*
 * A Runnable whose run fetches the plan once through the Sdk's academic plan service, turns the
 * reply into a status, and posts reply and status to the Sdk's callback with the stored requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Fetches the academic plan from the server and answers REFRESH_MY_ACADEMIC_PLAN with the
 * AcademicPlanResponse. No answer from the core is an unknown error.
 */
public final class RefreshMyAcademicPlanTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final int requestId;

    public RefreshMyAcademicPlanTask(AptCourseServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).refreshMyAcademicPlan(true);
        // A null reply or one flagged isNull becomes SC_UNKNOWN_ERROR with no message; otherwise
        // the core's error code and message are carried over unchanged.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The reply is forwarded even when null, so handlers check the status first.
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_MY_ACADEMIC_PLAN, new Response<>(response, status), requestId, false);
    }
}
