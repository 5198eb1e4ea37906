package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.course.CourseResponse;

/**
 * Reads one course's batch (outlines, grades, discussions as the Sdk's batch fields ask) from the
 * cache of the core and answers GET_COURSE_BATCH_BY_ID with the CourseResponse, marked as cached;
 * no answer from the core is an unknown error.
 */
public final class GetCourseBatchTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final int requestId;

    public GetCourseBatchTask(CoursesServiceSdk sdk, String courseId, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        CourseResponse response = CoursesServiceSdk.getOutlineService(sdk).getLazyLoadedCourseBatchById(courseId, CoursesServiceSdk.getBatchFields());
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.GET_COURSE_BATCH_BY_ID, new Response<>(response, status), requestId, true);
    }
}
