/*
 * Delivers the removal-modal info response to the handler the callback was built with, always
 * under the GET_REMOVE_APT_COURSE_MODAL_INFO action. Nothing is delivered when the handler reports
 * the request hash as canceled. Errors send that same action and the status code to the handler's
 * error notification, and the pre-handle hooks are empty.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;

public class AptCourseModelGetModalInfoForRemoveCallback extends AptCourseModelBaseCallback<AptCourseModelHandler, AptCourseModalObjectBean> {
    public AptCourseModelGetModalInfoForRemoveCallback(AptCourseModelHandler handler) {
        super(handler);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseModelHandler handler, AptCourseModalObjectBean data, boolean isNetResponse, long requestHashCode) {

    }

    @Override
    public void onPreHandleResponseError(AptCourseModelHandler handler, AptCourseModalObjectBean data, int status, String errorMessage, boolean isNetResponse, long requestHashCode) {

    }

    @Override
    public void onHandleResponseSuccess(AptCourseModelHandler handler, AptCourseModalObjectBean data, boolean isNetResponse, long requestHashCode) {
        if (!handler.isModalInfoRequestCanceled(requestHashCode)) {
            // Passes true as the last argument whatever isNetResponse was, unlike the outline
            // callback, which forwards the flag.
            handler.handleGetCourseModalInfoSuccess(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, data, true);
        }
    }

    @Override
    public void onHandleResponseError(AptCourseModelHandler handler, AptCourseModalObjectBean data, int status, String errorMessage, boolean isNetResponse, long requestHashCode) {
        if (!handler.isModalInfoRequestCanceled(requestHashCode)) {
            // The response data and error message are not passed on; only the action and status
            // reach the handler.
            handler.notifyCallbackError(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, status);
        }
    }
}
