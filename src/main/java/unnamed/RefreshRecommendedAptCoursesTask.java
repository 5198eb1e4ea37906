package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Fetches the recommended courses of the plan academicPlanId from the server (the next page when
 * isGetMore; the core takes the slot and term ids as its limit and program arguments) and answers
 * REFRESH_RECOMMENDED_APT_COURSE with the search object bean. No answer from the core is an unknown error.
 */
public final class RefreshRecommendedAptCoursesTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final boolean isRequirement;
    public final String academicPlanId;
    public final String termId;
    public final String slotId;
    public final boolean isGetMore;
    public final int requestId;

    public RefreshRecommendedAptCoursesTask(AptCourseServiceSdk sdk, boolean isRequirement, String academicPlanId, String termId, String slotId, boolean isGetMore, int requestId) {
        this.sdk = sdk;
        this.isRequirement = isRequirement;
        this.academicPlanId = academicPlanId;
        this.termId = termId;
        this.slotId = slotId;
        this.isGetMore = isGetMore;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseSearchResponse response = AptCourseServiceSdk.getAptCourseService(sdk).refreshRecommendedAptCourseList(academicPlanId, slotId, termId, isGetMore ? 1 : 0, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSearchObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseSearchObjBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_RECOMMENDED_APT_COURSE, new Response<>(data, status), requestId, false);
    }
}
