package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.fragment.FolderLayerFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;

/**
 * Receives the folder's outline object for the folder layer: a loaded one opens or updates the
 * folder (and asks for a refresh), a refreshed one updates the header and ends the loading.
 * As in CourseBaseFragment's outline callbacks, the flag marks a refresh result.
 */
public final class FolderOutlineServiceHandler extends ServiceCallbackSimpleAdapter<FolderLayerFragment, CoursesServiceSdk$OutlineObjectResponse> {

    public FolderOutlineServiceHandler(FolderLayerFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(FolderLayerFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, boolean isRefresh, long requestId) {
        if (isRefresh) {
            FolderLayerFragment.onOutlineRefresh(fragment, response, requestId);
        } else {
            FolderLayerFragment.onOutlineResponse(fragment, response, requestId);
        }
    }

    @Override
    public final void onHandleResponseError(FolderLayerFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
        Logr.error(getClass().getSimpleName(), "Failed to get folder outline object, Error message is " + errorMessage);
        fragment.onResponseError(statusCode, errorMessage);
        fragment.onLoadingFinish(false);
    }
}
