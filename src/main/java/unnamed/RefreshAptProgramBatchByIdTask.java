package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceSdk;
import com.melnofen.mobile.models.apt.program.ProgramResponse;

/**
 * Fetches one program's details from the server and answers
 * REFRESH_APT_PROGRAM_BATCH_BY_ID with the ProgramResponse (its program bean set); the emphasis id is kept
 * with the request. No answer from the core is an unknown error.
 */
public final class RefreshAptProgramBatchByIdTask implements Runnable {
    public final AptProgramsServiceSdk sdk;
    public final String emphasisId;
    public final String programId;
    public final int requestId;

    public RefreshAptProgramBatchByIdTask(AptProgramsServiceSdk sdk, String emphasisId, String programId, int requestId) {
        this.sdk = sdk;
        this.emphasisId = emphasisId;
        this.programId = programId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ProgramResponse response = AptProgramsServiceSdk.getProgramService(sdk).refreshProgramBatchById(programId, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptProgramsServiceCallbackActions.REFRESH_APT_PROGRAM_BATCH_BY_ID, new Response<>(response, status), requestId, false);
    }
}
