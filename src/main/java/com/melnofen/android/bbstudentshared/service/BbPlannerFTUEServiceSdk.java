/*
 * Reads and writes the planner first-run preference through the native FTUE service. Get and
 * refresh both pass through callBackPreference, while update builds its own Response. All three
 * take their status from statusOf, so a missing or null-flagged native answer always becomes
 * SC_UNKNOWN_ERROR. Update builds its UserPreferenceBean from its int and list arguments inside
 * the worker thread.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.planner.BBPlannerFTUEService;
import com.melnofen.mobile.models.apt.ftue.UserPreferenceResponse;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import java.util.ArrayList;

/**
 * As in the other Sdk services, each request runs on a new thread and returns 0 at once; the
 * result reaches handleCallBack later. Get answers from the cache, refresh and update from the
 * server; the payload is the UserPreferenceBean read or sent.
 */
public class BbPlannerFTUEServiceSdk extends ServiceBase<BbPlannerFTUEServiceActions> implements BbPlannerFTUEService {

    /**
     * Created once in the constructor and used by every request thread.
     */
    private BBPlannerFTUEService ftueService;

    protected BbPlannerFTUEServiceSdk() {
        initServices();
    }

    private void initServices() {
        this.ftueService = new BBPlannerFTUEService();
    }

    @Override
    public int getPersonalPreference(final int requestId) {
        new Thread(() -> {
            UserPreferenceResponse response = ftueService.getPersonalPreference();
            callBackPreference(BbPlannerFTUEServiceActions.GET_PERSONAL_PREFERENCE, response, requestId, true);
        }).start();
        return 0;
    }

    @Override
    public int refreshPersonalPreference(final int requestId, final boolean extended) {
        new Thread(() -> {
            // The extended flag is passed straight to the native refresh.
            UserPreferenceResponse response = ftueService.refreshPersonalPreference(extended);
            callBackPreference(BbPlannerFTUEServiceActions.REFRESH_PERSONAL_PREFERENCE, response, requestId, false);
        }).start();
        return 0;
    }

    @Override
    public int updatePersonalPreference(final int requestId, final int institutionType, final int feelingOnLoan, final int feelingOnMajor,
        final ArrayList<String> interests) {
        new Thread(() -> {
            // The bean is built on the worker thread from the values captured when
            // updatePersonalPreference was called.
            UserPreferenceBean preferenceBean = new UserPreferenceBean();
            preferenceBean.setInstitutionType(institutionType);
            preferenceBean.setFeelingOnLoan(feelingOnLoan);
            preferenceBean.setFeelingOnMajor(feelingOnMajor);
            preferenceBean.setInterests(interests);
            SharedBaseResponse response = ftueService.updatePersonalPreference(preferenceBean);
            // The payload is the bean that was sent, not data from the server, so on success
            // receivers get back exactly the values they passed; the server's answer only shapes
            // the status.
            handleCallBack(BbPlannerFTUEServiceActions.UPDATE_PERSONAL_PREFERENCE,
                    new Response<>(preferenceBean, statusOf(response)), requestId, false);
        }).start();
        return 0;
    }

    private void callBackPreference(BbPlannerFTUEServiceActions action, UserPreferenceResponse response, int requestId, boolean isCachedResp) {
        // A null or null-flagged response gives a null bean, and statusOf then applies the same
        // test to pick the error status.
        UserPreferenceBean preferenceBean = response == null || response.isNull() ? null : response.getPrefBean();
        handleCallBack(action, new Response<>(preferenceBean, statusOf(response)), requestId, isCachedResp);
    }

    /**
     * No answer from the core is an unknown error.
     */
    private static ResponseStatus statusOf(SharedBaseResponse response) {
        if (response == null || response.isNull()) {
            return new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        }
        // UserPreferenceResponse is accepted here as a SharedBaseResponse, so get, refresh and
        // update share this one conversion.
        return new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
    }
}
