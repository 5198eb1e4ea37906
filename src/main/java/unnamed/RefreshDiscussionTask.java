package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/**
 * Fetches one discussion (forumId is its id) from the server and answers REFRESH_DISCUSSION_BY_ID
 * with the DiscussionResponse, flagged as a refresh result as the discussion handlers read it. The
 * next page token names the page to fetch (the first page when absent). No answer from the core is
 * an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class RefreshDiscussionTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final int outlineType;
    public final String discussionId;
    public final String nextPageToken;
    public final long courseContentTs;
    public final int requestId;

    public RefreshDiscussionTask(CoursesServiceSdk sdk, String courseId, String forumId, int outlineType, String discussionId, String nextPageToken, long courseContentTs, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.outlineType = outlineType;
        this.discussionId = discussionId;
        this.nextPageToken = nextPageToken;
        this.courseContentTs = courseContentTs;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        int pageNumber = 0;
        if (nextPageToken != null) {
            try {
                pageNumber = Integer.parseInt(nextPageToken);
            } catch (NumberFormatException e) {
                pageNumber = 0;
            }
        }
        DiscussionResponse response = CoursesServiceSdk.getDiscussionService(sdk).refreshDiscussionById(courseId, forumId, pageNumber, null, null, false, true);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, new Response<>(courseContentTs, response, status), requestId, true);
    }
}
