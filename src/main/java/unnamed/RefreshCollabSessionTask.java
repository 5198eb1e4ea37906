package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CollabServiceSdk;
import com.melnofen.mobile.models.student.collab.CollabSessionResponse;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

import org.jdeferred.DeferredCallable;

import java.util.ArrayList;

/**
 * Fetches the live session of a course from the server; the response carries its first session.
 * No answer from the core is an unknown error, and an answer without a session is an error too.
 */
public final class RefreshCollabSessionTask extends DeferredCallable<Response<CollabSessionBean>, Void> {
    public final CollabServiceSdk sdk;
    public final String courseId;

    public RefreshCollabSessionTask(CollabServiceSdk sdk, String courseId) {
        this.sdk = sdk;
        this.courseId = courseId;
    }

    @Override
    public Response<CollabSessionBean> call() {
        CollabSessionResponse response = CollabServiceSdk.getCollabService(sdk).refreshCollabSessionById(courseId);
        if (response == null || response.isNull()) {
            return new Response<>(null, new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null));
        }
        ResponseStatus status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        ArrayList<CollabSessionBean> sessions = response.getCollabSessionBeans();
        CollabSessionBean session = (sessions == null || sessions.isEmpty()) ? null : sessions.get(0);
        if (session == null && status.getErrorCode() == ResponseStatusEnum.SC_OK.value()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), response.GetErrorMessage());
        }
        return new Response<>(session, status);
    }
}
