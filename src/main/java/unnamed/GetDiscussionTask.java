package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/**
 * Reads one discussion (forum or thread; forumId is its id) with its first page from the cache of
 * the core and answers GET_DISCUSSION_BY_ID with the DiscussionResponse. The discussion handlers read
 * the flag as "refresh result", so a loaded discussion goes with false. No answer from the core is
 * an unknown error.
 * The timestamp goes back as the response's request code, which the handlers use to match
 * the answer to its request.
 */
public final class GetDiscussionTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final int courseOutlineType;
    public final long timestamp;
    public final int requestId;

    public GetDiscussionTask(CoursesServiceSdk sdk, String courseId, String forumId, int courseOutlineType, long timestamp, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.courseOutlineType = courseOutlineType;
        this.timestamp = timestamp;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        DiscussionResponse response = CoursesServiceSdk.getDiscussionService(sdk).getDiscussionById(courseId, forumId, 0);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, new Response<>(timestamp, response, status), requestId, false);
    }
}
