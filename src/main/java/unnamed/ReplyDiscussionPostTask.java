/*
 * Resolves which post is being replied to, makes one blocking reply call to the discussion
 * service, and answers under requestId with the core's response and a status.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostSubmissionBean;

/**
 * Replies to a post of the thread forumBatchId with the given submission and answers
 * REPLY_DISCUSSION_POST with the core's BaseResponse; the post replied to is the given post bean (its
 * id, or parentPostId when the bean has none). No answer from the core is an unknown error.
 */
public final class ReplyDiscussionPostTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final String forumBatchId;
    public final DiscussionPostBean discussionPostBean;
    public final DiscussionPostSubmissionBean submissionBean;
    /**
     * Fallback target, used only when discussionPostBean is null or has no id.
     */
    public final String parentPostId;
    public final int requestId;

    public ReplyDiscussionPostTask(CoursesServiceSdk sdk, String courseId, String forumId, String forumBatchId, DiscussionPostBean discussionPostBean, DiscussionPostSubmissionBean submissionBean, String parentPostId, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.forumBatchId = forumBatchId;
        this.discussionPostBean = discussionPostBean;
        this.submissionBean = submissionBean;
        this.parentPostId = parentPostId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Example: a bean with id p7 replies to p7 whatever parentPostId is; a null bean, or one
        // whose getId() is null, replies to parentPostId, which may itself be null.
        String postId = (discussionPostBean != null && discussionPostBean.getId() != null) ? discussionPostBean.getId() : parentPostId;
        // The bean is passed along with the resolved id, so the service receives both the id and
        // the post object.
        BaseResponse response = CoursesServiceSdk.getDiscussionService(sdk).replyDiscussionPost(courseId, forumBatchId, postId, discussionPostBean, submissionBean);
        // Null and isNull() responses give SC_UNKNOWN_ERROR; otherwise the core's code and message
        // pass through.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The whole BaseResponse is the payload, so a non-null isNull() response still reaches the
        // handler beside the unknown-error status.
        sdk.handleCallBack(CoursesServiceCallbackActions.REPLY_DISCUSSION_POST, new Response<>(response, status), requestId, false);
    }
}
