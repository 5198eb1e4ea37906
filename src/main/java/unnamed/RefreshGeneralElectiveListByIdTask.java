package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceSdk;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Fetches the general electives of a program, or of its emphasis (sub program) when one is
 * given, from the server and answers REFRESH_GENERAL_ELECTIVE_LIST_BY_ID with the search result;
 * the request's time stamp comes back as the response's request code. No answer from the core is
 * an unknown error.
 */
public final class RefreshGeneralElectiveListByIdTask implements Runnable {
    public final AptProgramsServiceSdk sdk;
    public final String programId;
    public final String subProgramId;
    public final boolean isGetMore;
    public final long timeStamp;
    public final int requestId;

    public RefreshGeneralElectiveListByIdTask(AptProgramsServiceSdk sdk, String programId, String subProgramId, boolean isGetMore,
                                              long timeStamp, int requestId) {
        this.sdk = sdk;
        this.programId = programId;
        this.subProgramId = subProgramId;
        this.isGetMore = isGetMore;
        this.timeStamp = timeStamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        boolean isSubProgramElective = subProgramId != null && !subProgramId.isEmpty();
        AptCourseSearchResponse response = AptProgramsServiceSdk.getAptCourseService(sdk)
                .refreshGeneralElectiveListById(programId, subProgramId, isSubProgramElective, true);
        AptCourseSearchObjectBean searchResult = null;
        ResponseStatus status;
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            searchResult = response.getAptCourseSearchObjBean();
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        sdk.handleCallBack(AptProgramsServiceCallbackActions.REFRESH_GENERAL_ELECTIVE_LIST_BY_ID,
                new Response<>(timeStamp, searchResult, status), requestId, false);
    }
}
