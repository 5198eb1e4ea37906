/*
 * Runs the program requests by starting one thread per call with a task that gets this instance
 * plus the arguments, and returns 0 at once. Three clients are created in the constructor and
 * exposed through static accessors. handleCallBack filters the two all-programs actions: a live,
 * non-cached response that reports success but carries an empty program group list is rewritten as
 * an unknown error and then passed on. Every other case goes straight to ServiceBase.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.apt.BBAptCourseService;
import com.melnofen.mobile.api.deviceapi.apt.BBProgramListService;
import com.melnofen.mobile.api.deviceapi.apt.BBProgramService;
import com.melnofen.mobile.models.apt.program.ProgramListResponse;
import com.melnofen.mobile.models.student.Constants;

import unnamed.GetAptAllProgramsTask;
import unnamed.RefreshAptAllProgramsTask;
import unnamed.GetAptProgramBatchByIdTask;
import unnamed.RefreshAptProgramBatchByIdTask;
import unnamed.RefreshGeneralElectiveListByIdTask;

public class AptProgramsServiceSdk extends ServiceBase<AptProgramsServiceCallbackActions> implements AptProgramsService{

    /**
     * Assigned only in initServices and never replaced afterwards.
     */
    private BBProgramListService programListService;
    private BBProgramService programService;
    private BBAptCourseService aptCourseService;

    protected AptProgramsServiceSdk() {
        initServices();
    }

    // Accessors used by the background tasks
    public static BBProgramListService getProgramListService(AptProgramsServiceSdk sdk) {
        return sdk.programListService;
    }

    public static BBProgramService getProgramService(AptProgramsServiceSdk sdk) {
        return sdk.programService;
    }

    /**
     * This is its own BBAptCourseService instance, separate from the one AptCourseServiceSdk
     * creates.
     */
    public static BBAptCourseService getAptCourseService(AptProgramsServiceSdk sdk) {
        return sdk.aptCourseService;
    }

    private void initServices(){
        this.programListService = new BBProgramListService();
        this.programService = new BBProgramService();
        this.aptCourseService = new BBAptCourseService();
    }

    @Override
    public int getAptAllPrograms(final int requestId, final int clientId) {
        new Thread(new GetAptAllProgramsTask(this, clientId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAptAllPrograms(final int requestId, final int clientId) {
        new Thread(new RefreshAptAllProgramsTask(this, clientId, requestId)).start();
        return 0;
    }

    @Override
    public int getAptProgramBatchById(final int requestId, final String planId, final String programId) {
        // The task takes programId before planId, the reverse of this method's parameters.
        new Thread(new GetAptProgramBatchByIdTask(this, programId, planId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAptProgramBatchById(final int requestId, final String planId, final String programId) {
        new Thread(new RefreshAptProgramBatchByIdTask(this, programId, planId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshGeneralElectiveListById(final int requestId, final String programId, final String slotId,
        final boolean isGetMore, final long timeStamp) {
        // The second parameter is named programId here, while the interface calls it termId; Java
        // passes it by position, so whatever the caller gives as termId arrives as programId.
        new Thread(new RefreshGeneralElectiveListByIdTask(this, programId, slotId, isGetMore, timeStamp, requestId)).start();
        return 0;
    }

    @Override
    public void handleCallBack(AptProgramsServiceCallbackActions action, Response resp, int id, boolean isCachedResp) {
        switch (action){
            case GET_APT_ALL_PROGRAMS:
            case REFRESH_APT_ALL_PROGRAMS:
                // The cast assumes these two actions carry a ProgramListResponse; any other type
                // throws ClassCastException. For a non-cached response, a null group list throws
                // NullPointerException.
                ProgramListResponse programListResponse = (ProgramListResponse)resp.getResponseData();
                // An empty program list from a successful server call is reported as an error
                if(!isCachedResp && programListResponse.getProgramGroupBeans().size() == 0 && resp.getResponseError().getErrorCode() == Constants.SDKResponseStatusEnum.SC_OK.ordinal()){
                    // Error codes are stored as enum ordinals, so both this value and the SC_OK
                    // check above depend on the declaration order of SDKResponseStatusEnum. The
                    // response object is changed in place.
                    resp.getResponseError().setErrorCode(Constants.SDKResponseStatusEnum.SC_UNKNOWN_ERROR.ordinal());
                    // On re-entry isCachedResp is false, but the code now holds SC_UNKNOWN_ERROR's
                    // ordinal, which differs from SC_OK's, so the check fails and the call falls
                    // to super.handleCallBack. The recursion is therefore exactly one level deep.
                    handleCallBack(action, resp, id, false);
                }else{
                    super.handleCallBack(action, resp, id, isCachedResp);
                }
                break;
            // All other actions reach ServiceBase untouched, whether cached or not.
            default:
                super.handleCallBack(action, resp, id, isCachedResp);
                break;
        }
    }
}
