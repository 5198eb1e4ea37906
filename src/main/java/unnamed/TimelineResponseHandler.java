package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptAcademicPlanSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptCourseTimelineSDKDataUtil;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.AptCourseSdkBeanData;
import com.melnofen.android.bbstudentshared.util.sdk.AptTermLimitSDKDataUtil;

/**
 * Answers GET_APT_COURSE_TIME_LINE and REFRESH_APT_COURSE_TIME_LINE for the course timeline pager:
 * the timelines, the plan and the timeline extras are put on the fragment and the pages rebuilt.
 * A cached answer while the data is stale asks for a refresh and keeps the loading bar; otherwise
 * the loading ends. A new admitted student without a primary program gets the plan list fetched
 * once, and a plan that does not fit in the allowed terms shows the term limit dialog.
 */
public final class TimelineResponseHandler extends ServiceCallbackSimpleAdapter<AptCourseListViewPagerFragmentWithLoading, AptCourseSdkBeanData> {

    public TimelineResponseHandler(AptCourseListViewPagerFragmentWithLoading fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptCourseListViewPagerFragmentWithLoading fragment, AptCourseSdkBeanData data, boolean isFromCache, long requestCode) {
        if (data != null) {
            AptCourseListViewPagerFragmentWithLoading.setTimelines(fragment,
                    AptCourseTimelineSDKDataUtil.convertAptCourseTimeline(data.getAptTimelineBeans(), fragment.getActivity()));
            AptCourseListViewPagerFragmentWithLoading.setAcademicPlanData(fragment,
                    AptAcademicPlanSDKDataUtil.convertAcademicPlanData(data.getAcademicPlanBean()));
            AptCourseListViewPagerFragmentWithLoading.setTimelineExtInfo(fragment,
                    AptCourseTimelineSDKDataUtil.convertAptTimelineExtInfo(data.getAptTimelineExtInfoBean()));
            if (data.isNeedShowAlert()) {
                AptCourseListViewPagerFragmentWithLoading.setPlanChangedToastPending(fragment, true);
            }
            AptCourseListViewPagerFragmentWithLoading.notifyPagerDataChanged(fragment);
            AptCourseListViewPagerFragmentWithLoading.refreshRegisterButtonState(fragment);
        }

        if (isFromCache && AptCourseListViewPagerFragmentWithLoading.isDataStale(fragment)) {
            AptCourseListViewPagerFragmentWithLoading.getCourseService(fragment).refreshAptCourseTimeline(getId(), requestCode);
            return;
        }
        AptCourseListViewPagerFragmentWithLoading.setDataIsStale(fragment, false);

        if (!AptCourseListViewPagerFragmentWithLoading.isPrimaryProgramRefreshed(fragment)) {
            AptCourseListViewPagerFragmentWithLoading.setPrimaryProgramRefreshed(fragment, true);
            AptCourseListViewPagerFragmentWithLoading.getCourseService(fragment).refreshAcademicPlanList(
                    AptCourseListViewPagerFragmentWithLoading.getAcademicPlanListHandler(fragment).getId());
        }

        fragment.hideLoadingView(true);

        if (data != null && AptTermLimitSDKDataUtil.convertToAptTermLimitData(data.getPlanUpdatingStatus(), data.getMaxYearsAllowed()).isNoEnoughTerms()) {
            AptCourseListViewPagerFragmentWithLoading.displayTermLimitDialog(fragment, 1, data.getMaxYearsAllowed());
        }
    }

    @Override
    public void onHandleResponseError(AptCourseListViewPagerFragmentWithLoading fragment, AptCourseSdkBeanData data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // A failed cache read still gets the server's answer.
        if (isFromCache) {
            AptCourseListViewPagerFragmentWithLoading.getCourseService(fragment).refreshAptCourseTimeline(getId(), requestCode);
            return;
        }
        fragment.onResponseError(errorCode, errorMessage);
    }
}
