/*
 * Makes one blocking call to the course service with the course id and credit hours, turns the
 * response into a status, and hands viewModeType, data and status to handleCallBack under
 * requestId.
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
 * Fetches what removing the general elective slot of the given credit hours means and answers
 * REFRESH_REMOVE_SLOT_MODAL_INFO with the modal object bean; viewModeType goes back as the request code. No answer from the core is an unknown error.
 */
public final class RefreshRemoveSlotModalInfoTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseid;
    public final double creditHours;
    /**
     * Never reaches the service call; it is only copied into the Response as its first argument.
     */
    public final long viewModeType;
    public final int requestId;

    public RefreshRemoveSlotModalInfoTask(AptCourseServiceSdk sdk, String courseid, double creditHours, long viewModeType, int requestId) {
        this.sdk = sdk;
        this.courseid = courseid;
        this.creditHours = creditHours;
        this.viewModeType = viewModeType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseModalResponse response = AptCourseServiceSdk.getAptCourseService(sdk).refreshRemoveSlotModalInfo(courseid, creditHours);
        // Null and isNull() responses both give SC_UNKNOWN_ERROR here and null data below, so the
        // handler never reads a bean from an empty response.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseModalObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseModalObjectBean();
        // Reached on both branches, so every run that returns normally answers exactly once under
        // requestId, with the status deciding success or error.
        sdk.handleCallBack(AptCourseServiceCallbackActions.REFRESH_REMOVE_SLOT_MODAL_INFO, new Response<>(viewModeType, data, status), requestId, false);
    }
}
