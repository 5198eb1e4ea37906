package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;

import java.util.ArrayList;

/**
 * Receives the discussion thread (get and refresh) for the thread page: the thread, its title,
 * its seed post and the seed post's replies are stored and the header is updated. A loaded
 * thread goes on to its server refresh; a refreshed one ends the loading. As in the other course
 * outline callbacks, the flag marks a refresh result.
 */
public final class ThreadCallbackHandler extends ServiceCallbackSimpleAdapter<DiscussionThreadFragment, DiscussionResponse> {

    public ThreadCallbackHandler(DiscussionThreadFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(DiscussionThreadFragment fragment, DiscussionResponse response, boolean isRefresh, long requestCode) {
        if (response != null && response.getDetailedContentBean() instanceof DiscussionThreadBean) {
            DiscussionThreadBean thread = (DiscussionThreadBean) response.getDetailedContentBean();
            DiscussionThreadFragment.setThreadBean(fragment, thread);
            DiscussionThreadFragment.setDiscussionTitle(fragment, thread.getTitle());
            DiscussionPostBean seedPost = thread.getSeedPost();
            if (seedPost != null) {
                DiscussionThreadFragment.setPostBean(fragment, seedPost);
                DiscussionThreadFragment.setReplies(fragment, seedPost.getReplies() == null
                        ? new ArrayList<DiscussionPostBean>() : seedPost.getReplies());
            }
        }
        DiscussionThreadFragment.updateHeaderStatic(fragment);
        if (isRefresh) {
            DiscussionThreadFragment.finishLoadWithoutCache(fragment);
        } else {
            DiscussionThreadFragment.refreshThreadStatic(fragment);
        }
    }

    @Override
    public final void onHandleResponseError(DiscussionThreadFragment fragment, DiscussionResponse response, int errorCode, String errorMessage, boolean isRefresh, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(DiscussionThreadFragment.getThreadBean(fragment) != null);
    }
}
