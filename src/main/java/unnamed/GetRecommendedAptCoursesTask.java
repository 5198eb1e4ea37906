package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Reads the recommended courses of the plan academicPlanId (first page; the core takes the slot and
 * term ids as its limit and program arguments) from the cache of the core and answers
 * GET_RECOMMENDED_APT_COURSE (from the cache) with the search object bean. No answer from the core is an unknown error.
 */
public final class GetRecommendedAptCoursesTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final boolean isRequirement;
    public final String academicPlanId;
    public final String termId;
    public final String slotId;
    public final int requestId;

    public GetRecommendedAptCoursesTask(AptCourseServiceSdk sdk, boolean isRequirement, String academicPlanId, String termId, String slotId, int requestId) {
        this.sdk = sdk;
        this.isRequirement = isRequirement;
        this.academicPlanId = academicPlanId;
        this.termId = termId;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseSearchResponse response = AptCourseServiceSdk.getAptCourseService(sdk).getRecommendedAptCourseList(academicPlanId, slotId, termId, 0);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSearchObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseSearchObjBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_RECOMMENDED_APT_COURSE, new Response<>(data, status), requestId, true);
    }
}
