/*
 * Passes the edit-post service result to the fragment registered as its context. Any success calls
 * the fragment's success handler and any error calls its failure handler, whatever the data or
 * error code.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.EditPostFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;

/**
 * Receives the result of editing a discussion post: the page's progress shows success or error.
 */
public final class EditPostServiceHandler extends ServiceCallbackSimpleAdapter<EditPostFragment, Object> {

    public EditPostServiceHandler(EditPostFragment fragment, Object unused) {
        // Registers the fragment that both callbacks later receive as their first argument.
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(EditPostFragment fragment, Object data, boolean isFromCache, long requestCode) {
        EditPostFragment.handleEditSuccess(fragment);
    }

    @Override
    public final void onHandleResponseError(EditPostFragment fragment, Object data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        EditPostFragment.handleEditFailure(fragment);
    }
}
