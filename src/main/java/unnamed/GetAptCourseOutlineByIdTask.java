package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseResponse;

/**
 * Reads one course outline (the course in the given term and plan) from the cache of the core and
 * answers GET_COURSE_OUTLINE with the AptCourseResponse; today goes back as the request code. No answer from the core is an unknown error.
 * As AptCourseOutlineViewPagerFragmentWithLoading passes them, termId carries the course id and
 * courseId the term id; the core takes the term, course and plan ids.
 */
public final class GetAptCourseOutlineByIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termId;
    public final String planId;
    public final String courseId;
    public final long today;
    public final int requestId;

    public GetAptCourseOutlineByIdTask(AptCourseServiceSdk sdk, String termId, String planId, String courseId, long today, int requestId) {
        this.sdk = sdk;
        this.termId = termId;
        this.planId = planId;
        this.courseId = courseId;
        this.today = today;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseResponse response = AptCourseServiceSdk.getAptCourseOutlineService(sdk).getAptCourseOutlineByIds(courseId, termId, planId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_COURSE_OUTLINE, new Response<>(today, response, status), requestId, true);
    }
}
