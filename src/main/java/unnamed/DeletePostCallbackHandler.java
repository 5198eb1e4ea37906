package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.discussion.DiscussionDeleteResponse;

/**
 * Receives the result of deleting a post. A post kept as deleted (soft delete) leaves the thread
 * open and is fetched again; a removed one closes the page. A failure shows the delete error.
 */
public final class DeletePostCallbackHandler extends ServiceCallbackSimpleAdapter<DiscussionThreadFragment, DiscussionDeleteResponse> {

    public DeletePostCallbackHandler(DiscussionThreadFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(DiscussionThreadFragment fragment, DiscussionDeleteResponse response, boolean isFromCache, long requestCode) {
        boolean softDeleted = response != null && !response.isNull() && response.GetIsSoftDeleted();
        DiscussionThreadFragment.handleDeleteResultStatic(fragment, true, softDeleted);
    }

    @Override
    public final void onHandleResponseError(DiscussionThreadFragment fragment, DiscussionDeleteResponse response, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        DiscussionThreadFragment.finishLoadStatic(fragment);
    }
}
