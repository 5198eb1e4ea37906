package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.PostResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

/**
 * Reads one post with its replies (forumId: the discussion it belongs to) from the cache of the
 * core and answers GET_DISCUSSION_POST_BY_ID (from the cache, which PostCallbackHandler follows with
 * a server refresh) with the PostResponse, to every handler (the request carries no id). No answer
 * from the core is an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class GetDiscussionPostTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final DiscussionPostBean postBean;
    public final long timeStamp;

    public GetDiscussionPostTask(CoursesServiceSdk sdk, String courseId, String forumId, DiscussionPostBean postBean, long timeStamp) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.postBean = postBean;
        this.timeStamp = timeStamp;
    }

    @Override
    public void run() {
        PostResponse response = CoursesServiceSdk.getDiscussionService(sdk).getDiscussionPostById(courseId, forumId, postBean);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.GET_DISCUSSION_POST_BY_ID, new Response<>(timeStamp, response, status), true);
    }
}
