package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectResponse;

/**
 * Fetches one course outline object from the server and answers REFRESH_OUTLINE_OBJECT_BY_ID with
 * an OutlineObjectResponse (the requested id and type with the bean), flagged as a refresh result as
 * the outline handlers read it. No answer from the core is an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class RefreshOutlineObjectTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String courseOutlineId;
    public final int courseOutlineType;
    public final long courseContentTimestamp;
    public final int requestId;

    public RefreshOutlineObjectTask(CoursesServiceSdk sdk, String courseId, String courseOutlineId, int courseOutlineType, long courseContentTimestamp, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.courseOutlineId = courseOutlineId;
        this.courseOutlineType = courseOutlineType;
        this.courseContentTimestamp = courseContentTimestamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        CourseOutlineObjectResponse response = CoursesServiceSdk.getOutlineService(sdk).refreshOutlineObjectById(courseId, courseOutlineId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        CoursesServiceSdk$OutlineObjectResponse result = new CoursesServiceSdk$OutlineObjectResponse(courseOutlineId, courseOutlineType,
                (response == null || response.isNull()) ? null : response.getCourseOutlineObjectBean());
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, new Response<>(courseContentTimestamp, result, status), requestId, true);
    }
}
