package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

/**
 * Deletes a post of the thread forumBatchId and answers DELETE_DISCUSSION_POST with the core's
 * DiscussionDeleteResponse. As DiscussionThreadFragment passes them, deletePost is the post the
 * deletion is made under and parentPost the post deleted (its id as the reply id); lastPage asks for
 * the deletion at once. No answer from the core is an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class DeleteDiscussionPostTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final String forumBatchId;
    public final String discussionId;
    public final DiscussionPostBean parentPost;
    public final boolean lastPage;
    public final DiscussionPostBean deletePost;
    public final long forumTimestamp;
    public final int requestId;

    public DeleteDiscussionPostTask(CoursesServiceSdk sdk, String courseId, String forumId, String forumBatchId, String discussionId, DiscussionPostBean parentPost, boolean lastPage, DiscussionPostBean deletePost, long forumTimestamp, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.forumBatchId = forumBatchId;
        this.discussionId = discussionId;
        this.parentPost = parentPost;
        this.lastPage = lastPage;
        this.deletePost = deletePost;
        this.forumTimestamp = forumTimestamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        String postId = deletePost != null ? deletePost.getId() : (parentPost == null ? null : parentPost.getId());
        String replyId = parentPost == null ? null : parentPost.getId();
        DiscussionDeleteResponse response = CoursesServiceSdk.getDiscussionService(sdk).deleteDiscussionPost(courseId, forumBatchId,
                postId, replyId, parentPost != null ? parentPost : deletePost, lastPage);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.DELETE_DISCUSSION_POST, new Response<>(forumTimestamp, response, status), requestId, false);
    }
}
