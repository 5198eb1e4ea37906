/*
 * Reports the result of a course trigger-update request to the course outline fragment. Neither
 * pre-handle hook does anything. On success, the response is turned into update result data and
 * handed to the fragment. On error, the numeric code is mapped to a status. Three known statuses
 * replace the server message with a localized string. Any other status is logged and keeps the
 * server message. The fragment's error handler is called in every case.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptCourseUpdateHelper;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;
import com.melnofen.mobile.models.student.Constants;

public class AptCourseOutlineTriggerUpdateCallback extends ServiceCallbackSimpleAdapter<AptCourseOutlineViewPagerFragmentWithLoading, AptCourseTriggerObjectBean> {

    public AptCourseOutlineTriggerUpdateCallback(AptCourseOutlineViewPagerFragmentWithLoading context) {
        addContext(context);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseTriggerObjectBean response, boolean isCachedValue, long responseTimeStamp) {

    }

    @Override
    public void onPreHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseTriggerObjectBean response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {

    }

    @Override
    public void onHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseTriggerObjectBean response, boolean isCachedValue, long responseTimeStamp) {
        // On this path the second argument to generateCourseUpdateResultData is always true.
        context.handleTriggerUpdateSuccess(AptCourseUpdateHelper.generateCourseUpdateResultData(response, true));
    }

    @Override
    public void onHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseTriggerObjectBean response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {
        // The switch below needs a non-null result here, because switching on a null enum throws
        // NullPointerException.
        Constants.SDKResponseStatusEnum responseStatus = Constants.SDKResponseStatusEnum.getTypeFromValue(errorCode);
        switch (responseStatus) {
            // Each matched case overwrites the errorString parameter, so the fragment gets
            // localized text instead of the server's message.
            case SC_EXCEED_CREDITS_LIMITATION_ERROR:
                errorString = context.getResources().getString(R.string.student_apt_course_registration_exceed_credit);
                break;
            case SC_COURSE_ALREADY_EXIST_IN_TERM_ERROR:
                errorString = context.getResources().getString(R.string.student_apt_course_search_item_currently_enrolled);
                break;
            case SC_COURSE_NOT_EXIST_IN_TERM_ERROR:
                errorString = context.getResources().getString(R.string.student_apt_course_search_item_not_available);
                break;
            // Any other status keeps the server's errorString and is only logged, under the
            // fragment's class name.
            default:
                Logr.error(context.getClass().getSimpleName(), "responseStatus = " + responseStatus);
        }
        // Runs after any replacement of errorString, with the original errorCode passed through
        // unchanged.
        context.handleTriggerUpdateError(errorCode, errorString);
    }
}
