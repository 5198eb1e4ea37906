/*
 * A Runnable that, when run, fetches the course's discussion list once, builds a status from the
 * reply, and passes reply and status to the Sdk's callback tagged with requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/**
 * Fetches the course's discussion folder from the server and answers REFRESH_DISCUSSION_LIST with
 * the DiscussionResponse; no answer from the core is an unknown error.
 */
public final class RefreshDiscussionListTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final boolean firstTime;
    public final int requestId;

    public RefreshDiscussionListTask(CoursesServiceSdk sdk, String courseId, boolean firstTime, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.firstTime = firstTime;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The course id and a true flag go to the core; the reply comes back directly from this
        // call.
        DiscussionResponse response = CoursesServiceSdk.getDiscussionService(sdk).refreshDiscussionList(courseId, true);
        // The reply itself is forwarded even when it is null, so handlers read the status first: a
        // missing reply means SC_UNKNOWN_ERROR with a null message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // requestId lets the callback reach the handler that asked; false is the final flag of the
        // Sdk's handleCallBack.
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_DISCUSSION_LIST, new Response<>(response, status), requestId, false);
    }
}
