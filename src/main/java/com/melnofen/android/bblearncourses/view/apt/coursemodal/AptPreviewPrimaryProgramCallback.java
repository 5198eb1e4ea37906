/*
 * Receives the primary-program preview reply for AptSelectPrimaryProgramDataHandler, which it
 * attaches through addContext instead of passing it to a base constructor. The long parameter
 * named data is the value that isPreviewPrimaryProgramRequestCanceled checks. On success, data is
 * also handed to handlePreviewPrimaryProgramSuccess along with PREVIEW_PRIMARY_PROGRAM and the
 * response. The pre-handle hooks are empty, and the cache flag and error message are not used.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

public class AptPreviewPrimaryProgramCallback extends ServiceCallbackSimpleAdapter<AptSelectPrimaryProgramDataHandler, AcademicPlanResponse>
{
    public AptPreviewPrimaryProgramCallback(AptSelectPrimaryProgramDataHandler handler)
    {
        addContext(handler);
    }

    @Override
    public void onPreHandleResponseSuccess(AptSelectPrimaryProgramDataHandler context, AcademicPlanResponse serviceResponse, boolean isFromCacheServer, long data)
    {

    }

    @Override
    public void onPreHandleResponseError(AptSelectPrimaryProgramDataHandler context, AcademicPlanResponse serviceResponse, int errorCode, String message, boolean isFromCacheServer, long data)
    {
    }

    @Override
    public void onHandleResponseSuccess(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse serviceResponse, boolean isFromCacheServer, long data)
    {
        if (!handler.isPreviewPrimaryProgramRequestCanceled(data)) {
            handler.handlePreviewPrimaryProgramSuccess(AptCourseServiceCallbackActions.PREVIEW_PRIMARY_PROGRAM, serviceResponse, data);
        }
    }

    @Override
    public void onHandleResponseError(AptSelectPrimaryProgramDataHandler handler, AcademicPlanResponse serviceResponse, int errorCode, String message, boolean isFromCacheServer, long data)
    {
        // Errors are reported only if this stamp still matches the handler's current preview
        // request.
        if (!handler.isPreviewPrimaryProgramRequestCanceled(data)) {
            handler.notifyCallbackError(AptCourseServiceCallbackActions.PREVIEW_PRIMARY_PROGRAM, errorCode);
        }
    }
}
