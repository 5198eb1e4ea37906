/*
 * Runs one request that replaces a course in a term, calling the course service on the calling
 * thread. The result goes back through the SDK's callback. The service answer becomes a status and
 * an optional bean, and both travel with viewModeType in a Response for requestId.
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
 * Changes previousCourseId for newCourseId in the term termId and answers TRIGGER_CHANGE_APT_COURSE
 * with the trigger object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class TriggerChangeAptCourseTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String previousCourseId;
    public final String newCourseId;
    public final String termId;
    /**
     * viewModeType is not passed to the service; it only rides back in the Response.
     */
    public final long viewModeType;
    public final int requestId;

    public TriggerChangeAptCourseTask(AptCourseServiceSdk sdk, String previousCourseId, String newCourseId, String termId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.previousCourseId = previousCourseId;
        this.newCourseId = newCourseId;
        this.termId = termId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The service takes termId first, then the old and new course ids, while the constructor
        // takes the course ids first; swapping the two ids would replace the wrong course.
        AptCourseTriggerResponse response = AptCourseServiceSdk.getAptCourseService(sdk).triggerChangeAptCourse(termId, previousCourseId, newCourseId);
        // A null or isNull() answer becomes SC_UNKNOWN_ERROR with no message; otherwise the core's
        // error code and message are passed through unchanged.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // Data is null whenever the status is the unknown-error fallback.
        AptCourseTriggerObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseTriggerObjectBean();
        // Each run sends exactly one callback, even when the change failed.
        sdk.handleCallBack(AptCourseServiceCallbackActions.TRIGGER_CHANGE_APT_COURSE, new Response<>(viewModeType, data, status), requestId, false);
    }
}
