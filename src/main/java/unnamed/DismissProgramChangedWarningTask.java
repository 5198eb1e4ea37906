/*
 * Runs one blocking core call for the plan and turns its result into a Response. The status
 * carries the core's own error code and message when there is a real answer. The finished Response
 * is handed to the SDK's callback dispatcher under a fixed action and the caller's request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Tells the core the program-changed alert of the plan planId was seen and answers
 * DISMISS_PROGRAM_CHANGE_WARNING with its BaseResponse. No answer from the core is an unknown error.
 */
public final class DismissProgramChangedWarningTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String planId;
    public final int requestId;

    public DismissProgramChangedWarningTask(AptCourseServiceSdk sdk, String planId, int requestId) {
        this.sdk = sdk;
        this.planId = planId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = AptCourseServiceSdk.getAptCourseTimelineService(sdk).dismissProgramChangedAlertToast(planId);
        // A null reference and an object whose isNull() is true count alike as no answer, and that
        // status then has a null message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // requestId lets the waiting caller match this answer to its request. The response goes in
        // unchanged, so with an unknown-error status it may be null or empty.
        sdk.handleCallBack(AptCourseServiceCallbackActions.DISMISS_PROGRAM_CHANGE_WARNING, new Response<>(response, status), requestId, false);
    }
}
