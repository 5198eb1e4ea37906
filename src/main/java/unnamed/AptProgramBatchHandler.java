package unnamed;

import com.melnofen.android.bbaptprograms.fragment.AptProgramDetailsViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.program.ProgramResponse;

/**
 * Receives one program's details (get and refresh) for the program details pager: the pages are
 * rebuilt from the program, and the loading view follows the outcome.
 */
public final class AptProgramBatchHandler extends ServiceCallbackSimpleAdapter<AptProgramDetailsViewPagerFragmentWithLoading, ProgramResponse> {

    public AptProgramBatchHandler(AptProgramDetailsViewPagerFragmentWithLoading fragment) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(AptProgramDetailsViewPagerFragmentWithLoading fragment, ProgramResponse response, boolean isFromCache, long requestCode) {
        if (response != null && response.getProgramBean() != null) {
            fragment.programBean = response.getProgramBean();
        }
        // Only a server answer makes the program current; a cached one may still be replaced.
        if (!isFromCache) {
            fragment.allProgramStale = false;
        }
        fragment.notifyListPagerDataChanged();
        fragment.hideLoadingView(true);
    }

    @Override
    public final void onHandleResponseError(AptProgramDetailsViewPagerFragmentWithLoading fragment, ProgramResponse response, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(fragment.programBean != null);
    }
}
