package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/**
 * Reads the course's discussion folder from the cache of the core and answers GET_DISCUSSION_LIST
 * (from the cache) with the DiscussionResponse; no answer from the core is an unknown error.
 */
public final class GetDiscussionListTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final int requestId;

    public GetDiscussionListTask(CoursesServiceSdk sdk, String courseId, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        DiscussionResponse response = CoursesServiceSdk.getDiscussionService(sdk).getDiscussionList(courseId);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(CoursesServiceCallbackActions.GET_DISCUSSION_LIST, new Response<>(response, status), requestId, true);
    }
}
