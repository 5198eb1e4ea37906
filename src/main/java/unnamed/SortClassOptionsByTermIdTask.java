package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.schedule.ClassOfferingsResponse;
import com.melnofen.mobile.models.apt.schedule.bean.ClassOfferingsObjectBean;

/**
 * Sorts the class sections offered for a course in a term by sortMode and answers
 * SORT_CLASS_OPTIONS_BY_TERM_ID with the class offerings bean. As AptClassScheduleReplaceClassFragment passes them, termName is the term id, termId the class
 * schedule index (the core's reference code) and slotId the course id. No answer from the core is an unknown error.
 */
public final class SortClassOptionsByTermIdTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String termName;
    public final String termId;
    public final String slotId;
    public final int sortMode;
    public final int requestId;

    public SortClassOptionsByTermIdTask(AptCourseServiceSdk sdk, String termName, String termId, String slotId, int sortMode, int requestId) {
        this.sdk = sdk;
        this.termName = termName;
        this.termId = termId;
        this.slotId = slotId;
        this.sortMode = sortMode;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ClassOfferingsResponse response = AptCourseServiceSdk.getScheduleService(sdk).sortClassOptionsByTermId(termName, slotId, termId, sortMode);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        ClassOfferingsObjectBean data = (response == null || response.isNull()) ? null : response.getClassOfferingsObjectBean();
        sdk.handleCallBack(AptCourseServiceCallbackActions.SORT_CLASS_OPTIONS_BY_TERM_ID, new Response<>(data, status), requestId, false);
    }
}
