package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseTriggerResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

/**
 * Removes the general elective slot of the given credit hours from the term termId and answers
 * TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT with the trigger object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class TriggerRemoveGeneralElectiveSlotTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    public final double creditHours;
    public final long viewModeType;
    public final int requestId;

    public TriggerRemoveGeneralElectiveSlotTask(AptCourseServiceSdk sdk, String termId, double creditHours, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.creditHours = creditHours;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseTriggerResponse response = AptCourseServiceSdk.getAptCourseService(sdk).triggerRemoveGeneralElectiveSlot(termId, creditHours);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseTriggerObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseTriggerObjectBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT, new Response<>(viewModeType, data, status), requestId, false);
    }
}
