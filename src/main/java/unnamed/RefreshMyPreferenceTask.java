/*
 * A Runnable whose run makes one direct fetch through the Sdk's schedule service and posts the
 * reply with its status to the Sdk's callback, tagged with requestId so the answer reaches the
 * handler that asked.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.PreferenceResponse;

/**
 * Fetches the class preferences with their options from the server and answers REFRESH_MY_PREFERENCE
 * with the PreferenceResponse. No answer from the core is an unknown error.
 */
public final class RefreshMyPreferenceTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final int requestId;

    public RefreshMyPreferenceTask(AptCourseServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        PreferenceResponse response = AptCourseServiceSdk.getScheduleService(sdk).refreshMyPreference(true);
        // A missing or null-flagged reply yields SC_UNKNOWN_ERROR with no message, while the
        // PreferenceResponse itself is still forwarded, possibly null.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // false is the last flag of handleCallBack, the same value the outline and plan tasks
        // pass.
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_MY_PREFERENCE, new Response<>(response, status), requestId, false);
    }
}
