/*
 * A Runnable that carries one credentials lookup. When it runs, it reads from
 * sdk.credentialService and passes the result to sdk.handleCallBack under the requestId it was
 * built with.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

/**
 * Reads the stored credentials and answers GET_MY_CREDENTIALS with them (null when none are
 * stored).
 */
public final class GetMyCredentialsTask implements Runnable {
    public final LoginServiceSdk sdk;
    /**
     * Sent back unchanged with the answer, so the callback can be matched to the request that
     * queued this task.
     */
    public final int requestId;

    public GetMyCredentialsTask(LoginServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        SharedCredentialsBean credentials = sdk.credentialService.getMyCredentials();
        // The status is built with no arguments instead of from an error code, so a null
        // credentials bean goes out with that same default status.
        sdk.handleCallBack(LoginServiceCallbackActions.GET_MY_CREDENTIALS, new Response<>(credentials, new ResponseStatus()), requestId);
    }
}
