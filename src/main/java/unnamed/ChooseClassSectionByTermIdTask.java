package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

/**
 * Chooses a class section for the term termId and answers CHOOSE_CLASS_SECTIONS_BY_TERM_ID with the
 * ScheduleOptionResponse. As AptClassScheduleReplaceClassFragment passes them, sectionId is the class
 * schedule index (the core's reference code) and courseId the chosen section. No answer from the core is an unknown error.
 */
public final class ChooseClassSectionByTermIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    public final String sectionId;
    public final String courseId;
    public final int requestId;

    public ChooseClassSectionByTermIdTask(AptCourseServiceSdk sdk, String termId, String sectionId, String courseId, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ScheduleOptionResponse response = AptCourseServiceSdk.getScheduleService(sdk).chooseClassSectionByTermId(termId, courseId, sectionId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.CHOOSE_CLASS_SECTIONS_BY_TERM_ID, new Response<>(response, status), requestId, false);
    }
}
