package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseResponse;

/**
 * Fetches one course outline from the server (the old version by the course id alone, the new by
 * term, course and plan) and answers REFRESH_COURSE_OUTLINE with the AptCourseResponse; today goes
 * back as the request code. No answer from the core is an unknown error.
 * As AptCourseOutlineViewPagerFragmentWithLoading passes them, termId carries the course id and
 * courseId the term id; the core takes the term, course and plan ids.
 */
public final class RefreshAptCourseOutlineByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    public final String planId;
    public final String courseId;
    public final boolean isOldVersion;
    public final long today;
    public final int requestId;

    public RefreshAptCourseOutlineByIdTask(AptCourseServiceSdk sdk, String termId, String planId, String courseId, boolean isOldVersion, long today, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.planId = planId;
        this.courseId = courseId;
        this.isOldVersion = isOldVersion;
        this.today = today;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseResponse response = isOldVersion
                ? AptCourseServiceSdk.getAptCourseOutlineService(sdk).refreshAptCourseOutlineById(termId, true)
                : AptCourseServiceSdk.getAptCourseOutlineService(sdk).refreshAptCourseOutlineByIds(courseId, termId, planId, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, new Response<>(today, response, status), requestId, false);
    }
}
