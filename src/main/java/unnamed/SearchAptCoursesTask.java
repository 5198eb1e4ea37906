package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Searches the courses for a keyword (from the server) and answers SEARCH_APT_COURSE with an
 * AptCourseSearchResultBean: the keyword with the search object bean. As AptAddCourseFragment passes
 * them, courseId is the term id and slotId the keyword. No answer from the core is an unknown error.
 */
public final class SearchAptCoursesTask implements Runnable {
    public final AptCourseServiceSdk sdk;
    public final String courseId;
    public final String slotId;
    public final boolean isTransfer;
    public final int requestId;

    public SearchAptCoursesTask(AptCourseServiceSdk sdk, String courseId, String slotId, boolean isTransfer, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.slotId = slotId;
        this.isTransfer = isTransfer;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        AptCourseSearchResponse response = AptCourseServiceSdk.getAptCourseService(sdk).searchAptCoursesWithElectiveOption(courseId, slotId, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        AptCourseSearchObjectBean data = (response == null || response.isNull()) ? null : response.getAptCourseSearchObjBean();
        AptCourseServiceSdk.AptCourseSearchResultBean result = sdk.new AptCourseSearchResultBean(slotId, data);
        sdk.handleCallBack(AptCourseServiceCallbackActions.SEARCH_APT_COURSE, new Response<>(result, status), requestId, false);
    }
}
