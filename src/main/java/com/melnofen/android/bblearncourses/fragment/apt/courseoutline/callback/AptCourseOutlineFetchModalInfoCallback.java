/*
 * Turns a course modal response into course detail data for the course outline fragment and
 * reports the outcome to it. The constructor keeps the course id and academic plan. The
 * pre-success hook converts the response using those values and the fragment's outline action and
 * replacement course id, then stores the result in a field. The success hook passes that stored
 * result to the fragment and then checks the plan status for a term limit. Errors go straight to
 * the fragment's failure handler.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptCourseDetailSDKDataUtil;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptTermLimitData;
import com.melnofen.android.bbstudentshared.util.sdk.AptTermLimitSDKDataUtil;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;

public class AptCourseOutlineFetchModalInfoCallback extends ServiceCallbackSimpleAdapter<AptCourseOutlineViewPagerFragmentWithLoading, AptCourseModalObjectBean> {
    /**
     * Only onPreHandleResponseSuccess sets this, and only onHandleResponseSuccess reads it, so it
     * is still null if the success hook runs without the pre-success hook.
     */
    private AptCourseDetailData courseDetailData;
    private String courseId;
    private AptAcademicPlanData academicPlan;

    public AptCourseOutlineFetchModalInfoCallback(AptCourseOutlineViewPagerFragmentWithLoading context, String courseId, AptAcademicPlanData academicPlanData) {
        this.courseId = courseId;
        addContext(context);
        this.academicPlan = academicPlanData;
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseModalObjectBean response, boolean isCachedValue, long responseTimeStamp) {
        // The fragment's outline action and replacement course id are read when the response
        // arrives, not when the callback is built.
        courseDetailData = AptCourseDetailSDKDataUtil.convertAptCourseDetailDataFromCourseModalBeanData(
                context.getCourseOutlineAction(),
                context.getCourseIdToBeReplaced(),
                response,
                context.getActivity(),
                courseId,
                academicPlan);
    }

    @Override
    public void onPreHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseModalObjectBean response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {

    }

    @Override
    public void onHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseModalObjectBean response, boolean isCachedValue, long responseTimeStamp) {
        // Passes the value stored by the pre-success hook; the response is not converted again
        // here.
        context.handleFetchModalInfoSuccess(courseDetailData);

        // The term limit is built from the same response after the fragment has received the
        // detail data.
        AptTermLimitData termLimitData = AptTermLimitSDKDataUtil.convertToAptTermLimitData(response.getPlanStatus(), response.getMaxYearsAllowed());

        if (termLimitData.isNoEnoughTerms()) {
            context.showTermLimitDialog(termLimitData.getMaxYearsAllowed());
        }
    }

    @Override
    public void onHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseModalObjectBean response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {
        // Only the code and message are forwarded; the response and cache flag are dropped.
        context.handleFetchModalInfoFail(errorCode, errorString);
    }
}
