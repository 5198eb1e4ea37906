/*
 * Converts a course response into course detail data for the course outline fragment and forwards
 * the outcome to it. The pre-success hook builds the detail from the course bean, its equivalents,
 * co-requisites, prerequisites and the program-undeclared value, and stores the result in a field.
 * The success hook then passes that stored value on, together with whether the response came from
 * cache.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptCourseDetailSDKDataUtil;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.course.AptCourseResponse;

public class AptCourseOutlineFetchOutlineInfoCallback extends ServiceCallbackSimpleAdapter<AptCourseOutlineViewPagerFragmentWithLoading, AptCourseResponse> {
    /**
     * Only onPreHandleResponseSuccess fills this, and onHandleResponseSuccess reads it, so it
     * stays null if the pre-success hook has not run.
     */
    private AptCourseDetailData courseDetailData;

    public AptCourseOutlineFetchOutlineInfoCallback(AptCourseOutlineViewPagerFragmentWithLoading context) {
        addContext(context);
    }

    @Override
    public void onPreHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseResponse response, boolean isCachedValue, long responseTimeStamp) {
        courseDetailData = AptCourseDetailSDKDataUtil.convertAptCourseDetailDataFromCourseBeanData(context.getCourseOutlineAction(), context.getCourseIdToBeReplaced(), response.getAptCourseBean(), response.getCourseEquivalentBean(), response.getCoRequisitesBean(), response.getPreRequisitesBean(), response.GetProgramUndeclaredOrUndecided(), context.getActivity());
    }

    @Override
    public void onPreHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseResponse response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {

    }

    @Override
    public void onHandleResponseSuccess(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseResponse response, boolean isCachedValue, long responseTimeStamp) {
        // Unlike the modal callback, this one forwards the cache flag on both the success path and
        // the failure path.
        context.handleFetchOutlineSuccess(courseDetailData, isCachedValue);
    }

    @Override
    public void onHandleResponseError(AptCourseOutlineViewPagerFragmentWithLoading context, AptCourseResponse response, int errorCode, String errorString, boolean isCachedValue, long responseTimeStamp) {
        // The fragment gets the raw server code and message unchanged; no status mapping is done
        // here.
        context.handleFetchOutlineFail(errorCode, errorString, isCachedValue);
    }
}
