package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

/**
 * Reads the schedule options of the term scheduleId from the cache of the core and answers
 * GET_SCHEDULE_OPTIONS_BY_ID (from the cache) with the ScheduleOptionResponse. No answer from the core is an unknown error.
 */
public final class GetScheduleOptionsByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String scheduleId;
    public final int requestId;

    public GetScheduleOptionsByIdTask(AptCourseServiceSdk sdk, String scheduleId, int requestId) {
        this.sdk = sdk;
        this.scheduleId = scheduleId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ScheduleOptionResponse response = AptCourseServiceSdk.getScheduleService(sdk).getScheduleOptionsById(scheduleId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_SCHEDULE_OPTIONS_BY_ID, new Response<>(response, status), requestId, true);
    }
}
