package unnamed;

import com.melnofen.android.bblearnshared.feedback.service.FeedbackCallbackActions;
import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.FeedbackServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Posts one feedback to the core: the subject and description make the feedback text, the user
 * name is the contact; the core sends it to its own receivers. POST_FEEDBACK is answered with the
 * core's status, no answer being an unknown error.
 */
public final class PostFeedbackTask implements Runnable {
    public final FeedbackServiceSdk sdk;
    public final String subject;
    public final String description;
    public final String userName;

    public PostFeedbackTask(FeedbackServiceSdk sdk, String subject, String description, String userName) {
        this.sdk = sdk;
        this.subject = subject;
        this.description = description;
        this.userName = userName;
    }

    @Override
    public void run() {
        String feedback = (subject == null ? "" : subject) + "\n\n" + (description == null ? "" : description);
        BaseResponse response = FeedbackServiceSdk.getDataService(sdk).PostFeedback(feedback, userName == null ? "" : userName, "");
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        sdk.handleCallBack(FeedbackCallbackActions.POST_FEEDBACK, new Response<Void>(null, status));
    }
}
