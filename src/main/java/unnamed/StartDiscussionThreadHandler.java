package unnamed;

import com.melnofen.android.bblearncourses.fragment.StartDiscussionFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;

/**
 * Receives the result of starting a discussion thread: the page's progress shows success or
 * error (the progress view then ends the page through its loading callbacks).
 */
public final class StartDiscussionThreadHandler extends ServiceCallbackSimpleAdapter<StartDiscussionFragment, Object> {

    public StartDiscussionThreadHandler(StartDiscussionFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(StartDiscussionFragment fragment, Object data, boolean isFromCache, long requestCode) {
        StartDiscussionFragment.showSuccessState(fragment);
    }

    @Override
    public final void onHandleResponseError(StartDiscussionFragment fragment, Object data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        StartDiscussionFragment.showErrorState(fragment);
    }
}
