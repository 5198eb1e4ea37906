package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.AptMainPreferenceFragment;
import com.melnofen.android.bblearncourses.view.apt.AptClassScheduleBottomErrorView;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Answers SET_PREFERENCE for the main class preference page: the loading indicator plays its
 * success (the page then closes, see AptMainProgressListener) or error animation; on error the
 * bottom error bar slides in, its close button wired to the given listener.
 */
public final class AptSetPreferenceHandler extends ServiceCallbackSimpleAdapter<AptMainPreferenceFragment, BaseResponse> {
    private final AptClassScheduleBottomErrorView.ScheduleBottomErrorViewListener errorViewListener;

    public AptSetPreferenceHandler(AptMainPreferenceFragment page, AptClassScheduleBottomErrorView.ScheduleBottomErrorViewListener errorViewListener) {
        this.errorViewListener = errorViewListener;
        addContext(page);
    }

    @Override
    public void onHandleResponseSuccess(AptMainPreferenceFragment page, BaseResponse data, boolean isFromCache, long requestCode) {
        AptMainPreferenceFragment.getLoadingView(page).showSuccess();
    }

    @Override
    public void onHandleResponseError(AptMainPreferenceFragment page, BaseResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        AptMainPreferenceFragment.getLoadingView(page).showError();
        AptMainPreferenceFragment.getBottomErrorViewGroup(page).setVisibility(View.VISIBLE);
        AptClassScheduleBottomErrorView errorView = AptMainPreferenceFragment.getBottomErrorView(page);
        errorView.setErrorViewCloseButtonClickListener(errorViewListener);
        errorView.slideIn();
    }
}
