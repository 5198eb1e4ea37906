/*
 * A Runnable that asks the APT course service of sdk for the removal modal of one course in one
 * term. It turns the core's answer into a status and passes the bean and status to
 * sdk.handleCallBack with the stored requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseModalResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;

/**
 * Reads what removing courseId from the term termId means and answers
 * GET_REMOVE_APT_COURSE_MODAL_INFO with the modal object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class GetRemoveAptCourseModalInfoTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseId;
    public final String termId;
    /**
     * This value plays no part in the lookup; it only travels back inside the Response.
     */
    public final long viewModeType;
    public final int requestId;

    public GetRemoveAptCourseModalInfoTask(AptCourseServiceSdk sdk, String courseId, String termId, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.termId = termId;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The service takes termId before courseId, which is the reverse of the constructor's
        // order.
        AptCourseModalResponse response = AptCourseServiceSdk.getAptCourseService(sdk).getRemoveAptCourseModalInfo(termId, courseId);
        // A null response and one whose isNull() is true are treated alike, as no answer from the
        // core.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The same null test is repeated so the bean is read only from a real response. Otherwise
        // null is sent with the unknown-error status.
        AptCourseModalObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseModalObjectBean();
        // This call passes false, while the schedule-option and preference reads pass true.
        sdk.handleCallBack(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, new Response<>(viewModeType, data, status), requestId, false);
    }
}
