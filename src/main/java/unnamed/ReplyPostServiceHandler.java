/*
 * Wraps a ReplyPostFragment as callback context and routes the service's success or error to that
 * fragment's static handlers.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.ReplyPostFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;

/**
 * Receives the result of replying to a discussion post: the page's progress shows success or
 * error.
 */
public final class ReplyPostServiceHandler extends ServiceCallbackSimpleAdapter<ReplyPostFragment, Object> {

    /**
     * The second argument is ignored; only the fragment is added through addContext.
     */
    public ReplyPostServiceHandler(ReplyPostFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(ReplyPostFragment fragment, Object data, boolean isFromCache, long requestCode) {
        ReplyPostFragment.handleReplySuccess(fragment);
    }

    @Override
    public final void onHandleResponseError(ReplyPostFragment fragment, Object data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // The error code and message are dropped; handleReplyFailure receives only the fragment.
        ReplyPostFragment.handleReplyFailure(fragment);
    }
}
