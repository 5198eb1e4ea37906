package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.PostResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

/**
 * Fetches one post with its replies from the server (forumBatchId: the thread it belongs to) and
 * answers REFRESH_DISCUSSION_POST_BY_ID with the PostResponse, to every handler (the request carries
 * no id). No answer from the core is an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class RefreshDiscussionPostTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final String forumBatchId;
    public final int discussionType;
    public final String nextPageToken;
    public final DiscussionPostBean postBean;
    public final long timestamp;

    public RefreshDiscussionPostTask(CoursesServiceSdk sdk, String courseId, String forumId, String forumBatchId, int discussionType, String nextPageToken, DiscussionPostBean postBean, long timestamp) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.forumBatchId = forumBatchId;
        this.discussionType = discussionType;
        this.nextPageToken = nextPageToken;
        this.postBean = postBean;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        PostResponse response = CoursesServiceSdk.getDiscussionService(sdk).refreshDiscussionPostById(courseId, forumBatchId,
                postBean == null ? null : postBean.getId(), 0, "", postBean, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_DISCUSSION_POST_BY_ID, new Response<>(timestamp, response, status), false);
    }
}
