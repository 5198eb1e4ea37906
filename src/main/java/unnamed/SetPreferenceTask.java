/*
 * Makes one set-preference call through the SDK's schedule service. It reports the result through
 * the SDK's callback dispatch, under SET_PREFERENCE and the caller's request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.android.bbstudentshared.util.sdk.AptClassPreferenceDataUtil;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Saves the class preferences (converted to the core's bean) and answers SET_PREFERENCE with the
 * core's BaseResponse. No answer from the core is an unknown error.
 */
public final class SetPreferenceTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final AptClassPreferenceData preference;
    /**
     * This id is passed back in handleCallBack, so the caller can match this answer to its
     * request.
     */
    public final int requestId;

    public SetPreferenceTask(AptCourseServiceSdk sdk, AptClassPreferenceData preference, int requestId) {
        this.sdk = sdk;
        this.preference = preference;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = AptCourseServiceSdk.getScheduleService(sdk).setPreference(AptClassPreferenceDataUtil.convertClassPreferenceBeanFromClassPreferenceData(preference));
        // A null reply and a reply that reports itself null both become SC_UNKNOWN_ERROR with no
        // message. Any other reply has its own code and message copied.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The raw response is sent even when it is null, paired with the status built above.
        sdk.handleCallBack(AptCourseServiceCallbackActions.SET_PREFERENCE, new Response<>(response, status), requestId, false);
    }
}
