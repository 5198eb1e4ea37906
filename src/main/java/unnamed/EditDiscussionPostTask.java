/*
 * Makes one edit call to the discussion service and reports the result through the SDK's callback.
 * All inputs are fixed at construction. run picks the post to send, turns the response into a
 * status, and passes both to handleCallBack under the caller's request id.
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
 * Saves an edited post of the thread forumBatchId with the given submission and answers
 * EDIT_DISCUSSION_POST with the core's BaseResponse; the edited post (its id) is the one changed. No
 * answer from the core is an unknown error.
 */
public final class EditDiscussionPostTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final String forumBatchId;
    public final DiscussionPostBean editedPost;
    public final DiscussionPostSubmissionBean submissionBean;
    public final DiscussionPostBean oldPost;
    public final String forwardPostId;
    /**
     * Handed back unchanged in the callback, so the caller can match this answer to its request.
     */
    public final int requestId;

    public EditDiscussionPostTask(CoursesServiceSdk sdk, String courseId, String forumId, String forumBatchId, DiscussionPostBean editedPost, DiscussionPostSubmissionBean submissionBean, DiscussionPostBean oldPost, String forwardPostId, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.forumBatchId = forumBatchId;
        this.editedPost = editedPost;
        this.submissionBean = submissionBean;
        this.oldPost = oldPost;
        this.forwardPostId = forwardPostId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The edited post comes first, and the old post is used only when no edited post was
        // given. Both may be null.
        DiscussionPostBean post = editedPost != null ? editedPost : oldPost;
        // If neither post is set, the forward post id is the id sent and the post argument is
        // null.
        BaseResponse response = CoursesServiceSdk.getDiscussionService(sdk).editDiscussionPost(courseId, forumBatchId,
                post == null ? forwardPostId : post.getId(), post, submissionBean);
        // A null response, or one whose isNull is true, gets the unknown-error code and no
        // message. Otherwise the core's own error code and message are kept.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The response goes out even when it is null, so handlers of this action must accept a
        // null body paired with the unknown-error status.
        sdk.handleCallBack(CoursesServiceCallbackActions.EDIT_DISCUSSION_POST, new Response<>(response, status), requestId, false);
    }
}
