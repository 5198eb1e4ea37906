/*
 * Sends a course-outline response back to the handler the callback was built with. Results are
 * dropped when the handler reports that request hash as canceled. On success the response and its
 * network flag go to the handler. On error the handler is notified with an action chosen by that
 * flag. The pre-handle hooks are empty.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.mobile.models.apt.course.AptCourseResponse;

public class AptCourseModelFetchCourseOutlineCallback extends AptCourseModelBaseCallback<AptCourseModelHandler, AptCourseResponse> {
    public AptCourseModelFetchCourseOutlineCallback(AptCourseModelHandler handler) {
        super(handler);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseModelHandler handler, AptCourseResponse data, boolean isNetResponse, long requestHashCode) {
    }

    @Override
    public void onPreHandleResponseError(AptCourseModelHandler handler, AptCourseResponse data, int status, String errorMessage, boolean isNetResponse, long requestHashCode) {
    }

    @Override
    public void onHandleResponseSuccess(AptCourseModelHandler handler, AptCourseResponse data, boolean isNetResponse, long requestHashCode) {
        // The cancel check is keyed by request hash, so a reply for a request the handler has
        // canceled leaves the handler unchanged.
        if (!handler.isFetchCourseOutlineRequestCanceled(requestHashCode)) {
            handler.handleFetchCourseOutlineSuccess(data, isNetResponse);
        }
    }

    @Override
    public void onHandleResponseError(AptCourseModelHandler handler, AptCourseResponse data, int status, String errorMessage, boolean isNetResponse, long requestHashCode) {
        if (!handler.isFetchCourseOutlineRequestCanceled(requestHashCode)) {
            // A network response maps to GET_COURSE_OUTLINE and any other response to
            // REFRESH_COURSE_OUTLINE; only the action and status code are passed on, not the error
            // message.
            handler.notifyCallbackError(isNetResponse ? AptCourseServiceCallbackActions.GET_COURSE_OUTLINE : AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, status);
        }
    }
}
