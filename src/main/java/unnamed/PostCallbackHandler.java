package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.discussion.PostResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

import java.util.ArrayList;

/**
 * Receives one post with its replies (get and refresh) for the replies page: the post and its
 * replies are stored; a loaded post goes on to its server refresh, a refreshed one redraws the
 * list and ends the loading. The flag marks a refresh result.
 */
public final class PostCallbackHandler extends ServiceCallbackSimpleAdapter<DiscussionThreadFragment, PostResponse> {

    public PostCallbackHandler(DiscussionThreadFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(DiscussionThreadFragment fragment, PostResponse response, boolean isRefresh, long requestCode) {
        DiscussionPostBean post = response == null ? null : response.getPostBean();
        if (post != null) {
            DiscussionThreadFragment.setPostBean(fragment, post);
            DiscussionThreadFragment.setReplies(fragment, post.getReplies() == null
                    ? new ArrayList<DiscussionPostBean>() : post.getReplies());
        }
        if (isRefresh) {
            DiscussionThreadFragment.refreshThreadByIdStatic(fragment);
        } else {
            DiscussionThreadFragment.finishRefreshStatic(fragment);
        }
    }

    @Override
    public final void onHandleResponseError(DiscussionThreadFragment fragment, PostResponse response, int errorCode, String errorMessage, boolean isRefresh, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(DiscussionThreadFragment.getPostBean(fragment) != null);
    }
}
