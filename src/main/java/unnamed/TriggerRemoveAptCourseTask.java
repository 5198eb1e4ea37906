/*
 * Runs one request that removes a course from a term, calling the course service on the calling
 * thread. The result goes back through the SDK's callback. The answer becomes a status and an
 * optional bean, both wrapped with viewModeType in a Response for requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseTriggerResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

/**
 * Removes courseId from the term termId and answers TRIGGER_REMOVE_APT_COURSE with the trigger
 * object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class TriggerRemoveAptCourseTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseId;
    public final String termId;
    public final long viewModeType;
    public final int requestId;

    public TriggerRemoveAptCourseTask(AptCourseServiceSdk sdk, String courseId, String termId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.termId = termId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The service takes termId before courseId, the reverse of the constructor's order.
        AptCourseTriggerResponse response = AptCourseServiceSdk.getAptCourseService(sdk).triggerRemoveAptCourse(termId, courseId);
        // A null or isNull() answer becomes SC_UNKNOWN_ERROR with no message; any other answer
        // keeps the core's own code and message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The bean is read only from a real answer, so a failed call sends null data.
        AptCourseTriggerObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseTriggerObjectBean();
        // Each run sends exactly one callback, whether the removal worked or not.
        sdk.handleCallBack(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, new Response<>(viewModeType, data, status), requestId, false);
    }
}
