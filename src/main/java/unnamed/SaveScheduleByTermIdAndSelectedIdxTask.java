/*
 * Calls the schedule service synchronously to save the selected option for a term. It then reports
 * through the sdk's callback under SAVE_SCHEDULE_BY_TERM with the given request id. The status
 * comes from the response's error code and message, or is an unknown-error status when there is no
 * usable response.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Saves the schedule option selectId of the term termId and answers SAVE_SCHEDULE_BY_TERM with the
 * core's BaseResponse. No answer from the core is an unknown error.
 */
public final class SaveScheduleByTermIdAndSelectedIdxTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    public final String selectId;
    public final int requestId;

    public SaveScheduleByTermIdAndSelectedIdxTask(AptCourseServiceSdk sdk, String termId, String selectId, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.selectId = selectId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = AptCourseServiceSdk.getScheduleService(sdk).saveScheduleByTermIdAndSelectedIdx(termId, selectId);
        // A null reference and a response whose isNull is true are treated alike. The raw
        // response, possibly null, still goes into the Response next to the status.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.SAVE_SCHEDULE_BY_TERM, new Response<>(response, status), requestId, false);
    }
}
