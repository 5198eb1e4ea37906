/*
 * Receives the response to a primary-program update request and forwards it to the
 * AptSelectPrimaryProgramDataHandler registered through addContext in the constructor. Success
 * hands the AcademicPlanResponse to handleUpdatePrimaryProgramSuccess and an error passes only the
 * status to notifyCallbackError, both tagged with the UPDATE_PRIMARY_PROGRAM action. The
 * pre-handle hooks are left empty, so all the work happens in the handle callbacks.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

public class AptUpdatePrimaryProgramCallback extends ServiceCallbackSimpleAdapter<AptSelectPrimaryProgramDataHandler,AcademicPlanResponse> {

    public AptUpdatePrimaryProgramCallback(AptSelectPrimaryProgramDataHandler primaryProgramDataHandler)
    {
        addContext(primaryProgramDataHandler);
    }


    @Override
    public void onPreHandleResponseSuccess(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse data, boolean isRefreshData, long duration) {

    }

    @Override
    public void onPreHandleResponseError(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse response, int errorStatus, String errorMsg, boolean isRefreshData, long duration) {

    }

    @Override
    public void onHandleResponseSuccess(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse data, boolean isRefreshData, long duration) {
        handler.handleUpdatePrimaryProgramSuccess(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM,data);
    }

    @Override
    public void onHandleResponseError(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse response, int errorStatus, String errorMsg, boolean isRefreshData, long duration) {
        // The error message, refresh flag and duration are dropped, so only the status code
        // reaches the handler.
        handler.notifyCallbackError(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, errorStatus);
    }
}
