package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptAcademicPlanSDKDataUtil;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.mvp.view.LoadingView;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanListResponse;

/**
 * Answers REFRESH_ACADEMIC_PLAN_LIST for the course timeline pager: the programs to choose from
 * go on the fragment, which offers the primary program picker to a new admitted student. An error
 * goes to the loading/error host.
 */
public final class AcademicPlanListResponseHandler extends ServiceCallbackSimpleAdapter<AptCourseListViewPagerFragmentWithLoading, AcademicPlanListResponse> {
    private final LoadingView loadingHost;

    public AcademicPlanListResponseHandler(AptCourseListViewPagerFragmentWithLoading fragment, LoadingView loadingHost, Object unused) {
        this.loadingHost = loadingHost;
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptCourseListViewPagerFragmentWithLoading fragment, AcademicPlanListResponse data, boolean isFromCache, long requestCode) {
        AptCourseListViewPagerFragmentWithLoading.setSelectProgramData(fragment, AptAcademicPlanSDKDataUtil.convertSelectProgramData(data));
        fragment.handlePlanListSuccess();
    }

    @Override
    public void onHandleResponseError(AptCourseListViewPagerFragmentWithLoading fragment, AcademicPlanListResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // The picker can be offered again on the next load.
        AptCourseListViewPagerFragmentWithLoading.setPrimaryProgramRefreshed(fragment, false);
        loadingHost.onResponseError(errorCode, errorMessage);
    }
}
