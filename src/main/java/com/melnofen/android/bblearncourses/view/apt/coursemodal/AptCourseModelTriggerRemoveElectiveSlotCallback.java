/*
 * Receives replies to the remove-elective-slot trigger. It checks isUpdateCourseRequestCanceled,
 * the same stamp that removeCourse sets, so a later course-removal trigger also makes a pending
 * slot reply stale. On success, handleTriggerUpdateSlotSuccess merges the response into the course
 * modal before reporting. An error reports TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT with the status
 * code. The pre-handle hooks do nothing.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

public class AptCourseModelTriggerRemoveElectiveSlotCallback
        extends AptCourseModelBaseCallback<AptCourseModelHandler, AptCourseTriggerObjectBean> {
    public AptCourseModelTriggerRemoveElectiveSlotCallback(AptCourseModelHandler handler) {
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
            handler.handleTriggerUpdateSlotSuccess(response);
        }
    }

    @Override
    public void onHandleResponseError(AptCourseModelHandler handler, AptCourseTriggerObjectBean response, int statusCode, String errorMsg, boolean isFromCache, long requestTime) {
        // Errors go to the dialog only when the request has not been superseded.
        if (!handler.isUpdateCourseRequestCanceled(requestTime)) {
            handler.notifyCallbackError(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT, statusCode);
        }
    }
}
