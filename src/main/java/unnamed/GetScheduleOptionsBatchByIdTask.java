package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

/**
 * Reads the schedule options with the preference overview of the term scheduleId from the cache of
 * the core and answers GET_SCHEDULE_OPTIONS_BATCH_BY_ID (from the cache) with the
 * ScheduleOptionResponse; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class GetScheduleOptionsBatchByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String scheduleId;
    public final long viewModeType;
    public final int requestId;

    public GetScheduleOptionsBatchByIdTask(AptCourseServiceSdk sdk, String scheduleId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.scheduleId = scheduleId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ScheduleOptionResponse response = AptCourseServiceSdk.getScheduleService(sdk).getScheduleOptionsBatchById(scheduleId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_SCHEDULE_OPTIONS_BATCH_BY_ID, new Response<>(viewModeType, response, status), requestId, true);
    }
}
