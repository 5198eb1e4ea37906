package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseTriggerResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

/**
 * Adds the chosen class section to the schedule of the term (the core takes the three ids in the
 * order the caller gives them: term, item, class schedule) and answers TRIGGER_ADD_APT_COURSE, which
 * the outline page's trigger callback follows, with the trigger object bean; timeStamp goes back as
 * the request code. No answer from the core is an unknown error.
 */
public final class TriggerAddClassToScheduleBatchByTermIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseId;
    public final String slotId;
    public final String sectionId;
    public final long timeStamp;
    public final int requestId;

    public TriggerAddClassToScheduleBatchByTermIdTask(AptCourseServiceSdk sdk, String courseId, String slotId, String sectionId, long timeStamp, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.slotId = slotId;
        this.sectionId = sectionId;
        this.timeStamp = timeStamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseTriggerResponse response = AptCourseServiceSdk.getAptCourseService(sdk).triggerAddClassToScheduleBatchByTermId(courseId, slotId, sectionId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseTriggerObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseTriggerObjectBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.TRIGGER_ADD_APT_COURSE, new Response<>(timeStamp, data, status), requestId, false);
    }
}
