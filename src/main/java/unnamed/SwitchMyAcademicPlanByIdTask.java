package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

/**
 * Switches to the plan id of the program programId and answers SWITCH_MY_ACADEMIC_PLAN with the
 * AcademicPlanResponse; needSwitchPrimary asks the core to go to the server for it. No answer from the core is an unknown error.
 */
public final class SwitchMyAcademicPlanByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String id;
    public final String programId;
    public final boolean needSwitchPrimary;
    public final int requestId;

    public SwitchMyAcademicPlanByIdTask(AptCourseServiceSdk sdk, String id, String programId, boolean needSwitchPrimary, int requestId) {
        this.sdk = sdk;
        this.id = id;
        this.programId = programId;
        this.needSwitchPrimary = needSwitchPrimary;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AcademicPlanResponse response = AptCourseServiceSdk.getAcademicPlanService(sdk).switchMyAcademicPlanById(id, programId, needSwitchPrimary);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.SWITCH_MY_ACADEMIC_PLAN, new Response<>(response, status), requestId, false);
    }
}
