/*
 * Runs one blocking schedule-service call and wraps its BaseResponse, together with a status built
 * from it, into a Response. The SDK's callback dispatcher receives it under a fixed action with
 * the caller's request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Dismisses the schedule warning of the given conflict type for the term termId and answers
 * DISMISS_SCHEDULE_WARNING_BY_TERM_ID with the core's BaseResponse. No answer from the core is an unknown error.
 */
public final class DismissScheduleWarningByTermIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    /**
     * Passed to the core as it stands; this class neither checks nor maps the value.
     */
    public final int conflictType;
    public final int requestId;

    public DismissScheduleWarningByTermIdTask(AptCourseServiceSdk sdk, String termId, int conflictType, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.conflictType = conflictType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = AptCourseServiceSdk.getScheduleService(sdk).dismissScheduleWarningByTermId(termId, conflictType);
        // The error code and message come from the core only when the response exists and is not
        // null-backed; otherwise the status is the unknown-error code with no message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The raw response object is sent even when it is null or empty, so receivers should read
        // the status before the body.
        sdk.handleCallBack(AptCourseServiceCallbackActions.DISMISS_SCHEDULE_WARNING_BY_TERM_ID, new Response<>(response, status), requestId, false);
    }
}
