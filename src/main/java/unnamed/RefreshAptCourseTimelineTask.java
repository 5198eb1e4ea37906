package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseSdkBeanData;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptBatchCourseTimelineResponse;

/**
 * Fetches the course timelines with the plan from the server and answers REFRESH_APT_COURSE_TIME_LINE
 * with them as AptCourseSdkBeanData (plan and program-changed alert included); timeStamp goes back as
 * the request code. No answer from the core is an unknown error.
 */
public final class RefreshAptCourseTimelineTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final long timeStamp;
    public final int requestId;

    public RefreshAptCourseTimelineTask(AptCourseServiceSdk sdk, long timeStamp, int requestId) {
        this.sdk = sdk;
        this.timeStamp = timeStamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptBatchCourseTimelineResponse response = AptCourseServiceSdk.getAptCourseTimelineService(sdk).refreshAptBatchCourseTimeline(true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSdkBeanData data = (response == null || response.isNull()) ? null : AptCourseServiceSdk.toBatchBeanData(sdk, response);
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_APT_COURSE_TIME_LINE, new Response<>(timeStamp, data, status), requestId, false);
    }
}
