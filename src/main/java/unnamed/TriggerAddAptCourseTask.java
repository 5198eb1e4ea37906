/*
 * Runs one add-course request against the course service on the calling thread and reports the
 * outcome through the SDK's callback. The service answer becomes a status and an optional bean,
 * and both are packed with viewModeType into a Response for requestId.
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
 * Adds courseId to the slot slotId and answers TRIGGER_ADD_APT_COURSE with the trigger object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class TriggerAddAptCourseTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseId;
    public final String slotId;
    public final long viewModeType;
    public final int requestId;

    public TriggerAddAptCourseTask(AptCourseServiceSdk sdk, String courseId, String slotId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.slotId = slotId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The service takes slotId before courseId, the reverse of the constructor's order.
        AptCourseTriggerResponse response = AptCourseServiceSdk.getAptCourseService(sdk).triggerAddAptCourse(slotId, courseId);
        // A null or isNull() answer becomes SC_UNKNOWN_ERROR with no message; otherwise the core's
        // own code and message are kept, so a failed add still reaches the caller with a status.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The bean is read only from a real answer, so a failed call sends null data alongside the
        // error status.
        AptCourseTriggerObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseTriggerObjectBean();
        // Each run sends exactly one callback, success or not.
        sdk.handleCallBack(AptCourseServiceCallbackActions.TRIGGER_ADD_APT_COURSE, new Response<>(viewModeType, data, status), requestId, false);
    }
}
