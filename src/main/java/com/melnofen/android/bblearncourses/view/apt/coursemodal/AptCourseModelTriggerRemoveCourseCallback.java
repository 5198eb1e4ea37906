/*
 * Receives replies to the remove-course trigger and passes them to AptCourseModelHandler only when
 * isUpdateCourseRequestCanceled finds that the reply's stamp matches the latest trigger and
 * loading was not canceled. A success stores the trigger response and reports
 * TRIGGER_REMOVE_APT_COURSE; an error reports the same action with the status code. The pre-handle
 * hooks are empty, and neither isFromCache nor the error message is used.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

public class AptCourseModelTriggerRemoveCourseCallback
        extends AptCourseModelBaseCallback<AptCourseModelHandler, AptCourseTriggerObjectBean> {
    public AptCourseModelTriggerRemoveCourseCallback(AptCourseModelHandler handler) {
        super(handler);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseModelHandler handler, AptCourseTriggerObjectBean response, boolean isFromCache, long requestTime) {
    }

    @Override
    public void onPreHandleResponseError(AptCourseModelHandler handler, AptCourseTriggerObjectBean response, int statusCode, String errorMsg, boolean isFromCache, long requestTime) {
    }

    @Override
    public void onHandleResponseSuccess(AptCourseModelHandler handler, AptCourseTriggerObjectBean response, boolean isFromCache, long requestTime) {
        if (!handler.isUpdateCourseRequestCanceled(requestTime)) {
            handler.handleTriggerUpdateCourseSuccess(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, response);
        }
    }

    @Override
    public void onHandleResponseError(AptCourseModelHandler handler, AptCourseTriggerObjectBean response, int statusCode, String errorMsg, boolean isFromCache, long requestTime) {
        if (!handler.isUpdateCourseRequestCanceled(requestTime)) {
            handler.notifyCallbackError(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, statusCode);
        }
    }
}
