package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseSdkBeanData;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseTimelineResponse;

/**
 * Reads the course timelines from the cache of the core and answers GET_APT_COURSE_TIME_LINE (from
 * the cache) with them as AptCourseSdkBeanData; timeStamp goes back as the request code. No answer from the core is an unknown error.
 */
public final class GetAptCourseTimelineTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final long timeStamp;
    public final int requestId;

    public GetAptCourseTimelineTask(AptCourseServiceSdk sdk, long timeStamp, int requestId) {
        this.sdk = sdk;
        this.timeStamp = timeStamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseTimelineResponse response = AptCourseServiceSdk.getAptCourseTimelineService(sdk).getAllAptCourseTimeline();
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSdkBeanData data = (response == null || response.isNull()) ? null : AptCourseServiceSdk.toBeanData(sdk, response);
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_APT_COURSE_TIME_LINE, new Response<>(timeStamp, data, status), requestId, true);
    }
}
