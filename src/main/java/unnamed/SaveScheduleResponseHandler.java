package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Answers SAVE_SCHEDULE_BY_TERM for the course timeline pager: a saved schedule plays the saved
 * animation and marks the term saved; a failure is shown as a response error.
 */
public final class SaveScheduleResponseHandler extends ServiceCallbackSimpleAdapter<AptCourseListViewPagerFragmentWithLoading, BaseResponse> {

    public SaveScheduleResponseHandler(AptCourseListViewPagerFragmentWithLoading fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptCourseListViewPagerFragmentWithLoading fragment, BaseResponse data, boolean isFromCache, long requestCode) {
        AptCourseListViewPagerFragmentWithLoading.handleScheduleSaveSuccess(fragment);
    }

    @Override
    public void onHandleResponseError(AptCourseListViewPagerFragmentWithLoading fragment, BaseResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
    }
}
