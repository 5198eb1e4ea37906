package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.PreferenceResponse;

/**
 * Reads the class preferences from the cache of the core and answers GET_MY_PREFERENCE (from the
 * cache) with the PreferenceResponse. No answer from the core is an unknown error.
 */
public final class GetMyPreferenceTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final int requestId;

    public GetMyPreferenceTask(AptCourseServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        PreferenceResponse response = AptCourseServiceSdk.getScheduleService(sdk).getMyPreference();
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_MY_PREFERENCE, new Response<>(response, status), requestId, true);
    }
}
