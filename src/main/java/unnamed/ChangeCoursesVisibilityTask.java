/*
 * A Runnable that makes one course-visibility call to the timeline service. run sends the list,
 * maps the reply to a ResponseStatus and passes both to the SDK's handleCallBack under the given
 * request id. The reply object itself becomes the Response data, so the handler gets the
 * BaseResponse even when it reports an error.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import java.util.ArrayList;

/**
 * Sends which courses are shown (each bean's visibility) to the core and answers
 * CHANGE_COURSE_VISIBILITY with the core's BaseResponse; no answer from the core is an unknown error.
 */
public final class ChangeCoursesVisibilityTask implements Runnable {
    public final CoursesServiceSdk sdk;
    /**
     * The task keeps this list by reference, so the core receives the list's contents as they are
     * when run executes.
     */
    public final ArrayList<CourseBean> displayCourses;
    public final int requestId;

    public ChangeCoursesVisibilityTask(CoursesServiceSdk sdk, ArrayList<CourseBean> displayCourses, int requestId) {
        this.sdk = sdk;
        this.displayCourses = displayCourses;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = CoursesServiceSdk.getTimelineService(sdk).changeCoursesVisibility(displayCourses);
        // A null or null-flagged reply becomes SC_UNKNOWN_ERROR with no message. Otherwise the
        // core's code and message are passed on.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The raw reply, which may be null, is the data of the Response, so the handler must allow
        // for a null body on the unknown-error path.
        sdk.handleCallBack(CoursesServiceCallbackActions.CHANGE_COURSE_VISIBILITY, new Response<>(response, status), requestId, false);
    }
}
