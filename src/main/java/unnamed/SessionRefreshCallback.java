/*
 * Handles the answer to a session refresh for CollabSessionFragmentStudent. On success the new
 * session goes to the fragment's static onSessionRefreshed. On failure the call state is set to
 * failed with the server's message.
 */
package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ErrorType;
import com.melnofen.android.bbstudentshared.collaborate.fragment.CollabSessionFragmentStudent;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

/**
 * Receives the refreshed classroom session for CollabSessionFragmentStudent: the session's launch
 * data is taken and the fragment joins; a failed refresh shows the failed call state.
 */
public final class SessionRefreshCallback extends ServiceCallbackSimpleAdapter<CollabSessionFragmentStudent, CollabSessionBean> {

    /**
     * The constructor registers no context and ignores its argument.
     */
    public SessionRefreshCallback(Object unused) {
    }

    @Override
    public void onHandleResponseSuccess(CollabSessionFragmentStudent fragment, CollabSessionBean session, boolean isFromCache, long requestCode) {
        CollabSessionFragmentStudent.onSessionRefreshed(fragment, session);
    }

    @Override
    public void onHandleResponseError(CollabSessionFragmentStudent fragment, CollabSessionBean session, int errorCode, String errorMessage,
                                      boolean isFromCache, long requestCode) {
        // Only the error message is kept. The error code, the cache flag and the request code are
        // dropped.
        fragment.setCallStatus(ObrinexSDKConstants.CallState.FAILED, errorMessage, CollabZsdkApiHelper$ErrorType.FAILED);
    }
}
