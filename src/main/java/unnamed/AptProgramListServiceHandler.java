package unnamed;

import com.melnofen.android.bbaptprograms.event.LoadingViewHandler;
import com.melnofen.android.bbaptprograms.fragment.AptProgramListFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.program.ProgramListResponse;

/**
 * Receives the all-programs list (get and refresh) for the program list screen: the list is
 * rebuilt and shown, and the loading view follows the outcome.
 */
public final class AptProgramListServiceHandler extends ServiceCallbackSimpleAdapter<AptProgramListFragment, ProgramListResponse> {

    public AptProgramListServiceHandler(AptProgramListFragment fragment) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(AptProgramListFragment fragment, ProgramListResponse response, boolean isFromCache, long requestCode) {
        AptProgramListFragment.handleResponse(fragment, response);
        fragment.notifyDataChanged();
        AptProgramListFragment.refreshListHeight(fragment);
        // Only a server answer makes the list current; a cached one may still be replaced.
        if (!isFromCache) {
            AptProgramListFragment.setAllProgramsStale(fragment, false);
        }
        LoadingViewHandler loadingViewHandler = AptProgramListFragment.getLoadingViewHandler(fragment);
        if (loadingViewHandler != null) {
            loadingViewHandler.handleHideLoadingView();
        }
    }

    @Override
    public final void onHandleResponseError(AptProgramListFragment fragment, ProgramListResponse response, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        LoadingViewHandler loadingViewHandler = AptProgramListFragment.getLoadingViewHandler(fragment);
        if (loadingViewHandler != null) {
            loadingViewHandler.handleResponseError(errorCode, errorMessage);
        }
    }
}
