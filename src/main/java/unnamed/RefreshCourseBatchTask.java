/*
 * A Runnable whose run makes one direct fetch through the Sdk's outline service, derives a status
 * from the reply, and reports both to the Sdk's callback under the stored requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.course.CourseResponse;

/**
 * Fetches one course's batch (the Sdk's batch fields) from the server and answers
 * REFRESH_COURSE_BATCH_BY_ID with the CourseResponse; no answer from the core is an unknown error.
 */
public final class RefreshCourseBatchTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final int requestId;

    public RefreshCourseBatchTask(CoursesServiceSdk sdk, String courseId, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The field list comes from the static CoursesServiceSdk.getBatchFields(), so every task
        // asks for the same fields; the true argument is passed unchanged to the core.
        CourseResponse response = CoursesServiceSdk.getOutlineService(sdk).refreshLazyLoadedCourseBatchById(courseId, CoursesServiceSdk.getBatchFields(), true);
        // A null reply or one flagged isNull maps to SC_UNKNOWN_ERROR with no message; otherwise
        // the core's own code and message are kept.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_COURSE_BATCH_BY_ID, new Response<>(response, status), requestId, false);
    }
}
