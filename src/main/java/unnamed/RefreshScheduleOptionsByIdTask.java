/*
 * Calls the schedule service once for scheduleId, then answers under requestId with the whole
 * ScheduleOptionResponse and a status derived from it.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

/**
 * Fetches the schedule options of the term scheduleId from the server and answers
 * REFRESH_SCHEDULE_OPTIONS_BY_ID with the ScheduleOptionResponse. No answer from the core is an unknown error.
 */
public final class RefreshScheduleOptionsByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String scheduleId;
    public final int requestId;

    public RefreshScheduleOptionsByIdTask(AptCourseServiceSdk sdk, String scheduleId, int requestId) {
        this.sdk = sdk;
        this.scheduleId = scheduleId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The second argument is fixed to false here; callers cannot change it through this task.
        ScheduleOptionResponse response = AptCourseServiceSdk.getScheduleService(sdk).refreshScheduleOptionsById(scheduleId, false);
        // A null or isNull() response gives SC_UNKNOWN_ERROR; otherwise the response's own code
        // and message are kept.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The response object itself is the payload, not a bean taken from it, so a non-null
        // isNull() answer still reaches the handler alongside the unknown-error status.
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_SCHEDULE_OPTIONS_BY_ID, new Response<>(response, status), requestId, false);
    }
}
