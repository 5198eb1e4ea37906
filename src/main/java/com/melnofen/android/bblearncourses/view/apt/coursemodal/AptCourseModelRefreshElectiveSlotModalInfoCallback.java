/*
 * Receives replies to the remove-slot modal refresh and passes them to AptCourseModelHandler only
 * while the reply's stamp still equals the handler's modalInfoRequestTime and loading was not
 * canceled. The pre-handle hooks do nothing. A success goes through
 * handleGetCourseModalInfoSuccess with the slot action and isFromCache forced to true, so the
 * handler skips its add-course error-type step. An error goes to notifyCallbackError with the
 * service status code.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;

public class AptCourseModelRefreshElectiveSlotModalInfoCallback
        extends AptCourseModelBaseCallback<AptCourseModelHandler, AptCourseModalObjectBean> {
    public AptCourseModelRefreshElectiveSlotModalInfoCallback(AptCourseModelHandler handler) {
        super(handler);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseModelHandler handler, AptCourseModalObjectBean response, boolean isFromCache, long requestTime) {
    }

    @Override
    public void onPreHandleResponseError(AptCourseModelHandler handler, AptCourseModalObjectBean response, int statusCode, String errorMsg, boolean isFromCache, long requestTime) {
    }

    @Override
    public void onHandleResponseSuccess(AptCourseModelHandler handler, AptCourseModalObjectBean response, boolean isFromCache, long requestTime) {
        if (!handler.isModalInfoRequestCanceled(requestTime)) {
            handler.handleGetCourseModalInfoSuccess(AptCourseServiceCallbackActions.REFRESH_REMOVE_SLOT_MODAL_INFO, response, true);
        }
    }

    @Override
    public void onHandleResponseError(AptCourseModelHandler handler, AptCourseModalObjectBean response, int statusCode, String errorMsg, boolean isFromCache, long requestTime) {
        if (!handler.isModalInfoRequestCanceled(requestTime)) {
            handler.notifyCallbackError(AptCourseServiceCallbackActions.REFRESH_REMOVE_SLOT_MODAL_INFO, statusCode);
        }
    }
}
