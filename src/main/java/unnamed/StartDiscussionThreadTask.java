/*
 * Calls the core's discussion service synchronously inside run. It wraps the reply and a status in
 * a Response and hands it to the sdk's callback under requestId, with false as the last argument.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionSubmissionBean;

/**
 * Starts a new thread in the forum forumId (forumType as the position the core asks) with the given
 * submission and title, and answers START_DISCUSSION_THREAD with the core's BaseResponse; no answer
 * from the core is an unknown error.
 */
public final class StartDiscussionThreadTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String forumId;
    public final int forumType;
    public final DiscussionSubmissionBean threadStartSubmissionBean;
    public final String threadTitle;
    public final String title;
    public final int requestId;

    public StartDiscussionThreadTask(CoursesServiceSdk sdk, String courseId, String forumId, int forumType, DiscussionSubmissionBean threadStartSubmissionBean, String threadTitle, String title, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.forumId = forumId;
        this.forumType = forumType;
        this.threadStartSubmissionBean = threadStartSubmissionBean;
        this.threadTitle = threadTitle;
        this.title = title;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The title sent is threadTitle when it is not null, else title: with threadTitle null and
        // title "Week 1", "Week 1" is sent.
        BaseResponse response = CoursesServiceSdk.getDiscussionService(sdk).startDiscussionThread(courseId, forumId, forumType,
                threadStartSubmissionBean, threadTitle != null ? threadTitle : title);
        // A null reply and one whose isNull is true are treated alike: the status gets the unknown
        // error code and no message. Otherwise the core's own code and message are copied.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The reply itself is the data, so on the unknown-error path the data is null or the empty
        // reply.
        sdk.handleCallBack(CoursesServiceCallbackActions.START_DISCUSSION_THREAD, new Response<>(response, status), requestId, false);
    }
}
