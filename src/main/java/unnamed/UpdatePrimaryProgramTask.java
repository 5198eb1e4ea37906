/*
 * Calls the academic plan service on the running thread, pairs the reply with a status in a
 * Response and hands it to the sdk's callback under the task's request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Makes primaryProgramId the primary program on the server and answers UPDATE_PRIMARY_PROGRAM with
 * the AcademicPlanResponse. No answer from the core is an unknown error.
 */
public final class UpdatePrimaryProgramTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String primaryProgramId;
    public final int requestId;

    public UpdatePrimaryProgramTask(AptCourseServiceSdk sdk, String primaryProgramId, int requestId) {
        this.sdk = sdk;
        this.primaryProgramId = primaryProgramId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).updatePrimaryProgram(primaryProgramId, true);
        // A null reply, or one reporting isNull, gets SC_UNKNOWN_ERROR with no message; any other
        // reply carries its own error code and message over, whatever they say.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The reply is sent even when null; the status is what marks the failure.
        sdk.handleCallBack(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, new Response<>(response, status), requestId, false);
    }
}
