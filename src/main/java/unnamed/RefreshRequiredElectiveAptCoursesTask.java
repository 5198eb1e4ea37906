package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Fetches the elective courses of a requirement from the server and answers
 * REFRESH_REQUIRED_ELECTIVE_APT_COURSE with the search object bean. As AptAddCourseFragment passes
 * them, programId is the set id, termId the program id, slotId the sub-program id, and isGetMore says
 * the set id stands for the (empty) program id. No answer from the core is an unknown error.
 */
public final class RefreshRequiredElectiveAptCoursesTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String programId;
    public final String academicPlanId;
    public final String termId;
    public final String slotId;
    public final boolean isGetMore;
    public final int requestId;

    public RefreshRequiredElectiveAptCoursesTask(AptCourseServiceSdk sdk, String programId, String academicPlanId, String termId, String slotId, boolean isGetMore, int requestId) {
        this.sdk = sdk;
        this.programId = programId;
        this.academicPlanId = academicPlanId;
        this.termId = termId;
        this.slotId = slotId;
        this.isGetMore = isGetMore;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseSearchResponse response = AptCourseServiceSdk.getAptCourseService(sdk).refreshGeneralElectiveListById(isGetMore ? programId : termId, slotId, slotId != null && !slotId.isEmpty(), true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSearchObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseSearchObjBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_REQUIRED_ELECTIVE_APT_COURSE, new Response<>(data, status), requestId, false);
    }
}
