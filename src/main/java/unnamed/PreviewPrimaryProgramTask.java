package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Asks the core for the academic plan as it would be with primaryProgramId as the primary program
 * (the core has no separate preview: its update without a forced server call) and answers
 * PREVIEW_PRIMARY_PROGRAM with the AcademicPlanResponse; the request stamp (viewModeType) goes back
 * as the request code. No answer from the core is an unknown error.
 */
public final class PreviewPrimaryProgramTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String primaryProgramId;
    public final long viewModeType;
    public final int requestId;

    public PreviewPrimaryProgramTask(AptCourseServiceSdk sdk, String primaryProgramId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.primaryProgramId = primaryProgramId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).updatePrimaryProgram(primaryProgramId, false);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.PREVIEW_PRIMARY_PROGRAM, new Response<>(viewModeType, response, status), requestId, false);
    }
}
