/*
 * Runnable that refreshes the whole program list in the requested sort order and reports it, with
 * a status, to the SDK's callback for the request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceSdk;
import com.melnofen.mobile.models.apt.program.ProgramListResponse;

/**
 * Fetches all programs, in the given sort order, from the server and answers REFRESH_APT_ALL_PROGRAMS with the
 * ProgramListResponse; no answer from the core is an unknown error.
 */
public final class RefreshAptAllProgramsTask implements Runnable {
    public final AptProgramsServiceSdk sdk;
    /**
     * Passed unchanged to refreshBatchProgramList, and its range is not checked here.
     */
    public final int sortType;
    public final int requestId;

    public RefreshAptAllProgramsTask(AptProgramsServiceSdk sdk, int sortType, int requestId) {
        this.sdk = sdk;
        this.sortType = sortType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ProgramListResponse response = AptProgramsServiceSdk.getProgramListService(sdk).refreshBatchProgramList(sortType, true);
        // A null or isNull response gets SC_UNKNOWN_ERROR with a null message; any other response
        // supplies its own code and message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The raw response is sent even when it is null or isNull.
        sdk.handleCallBack(AptProgramsServiceCallbackActions.REFRESH_APT_ALL_PROGRAMS, new Response<>(response, status), requestId, false);
    }
}
