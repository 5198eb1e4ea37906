/*
 * Runnable that performs the force-to-web login call through the SDK's credential service and
 * reports the outcome through the SDK callback under FTW_LOGIN. The constructor only stores its
 * arguments. All the work happens in run, which waits for ftwLogin on whatever thread executes the
 * task.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;

/**
 * Completes a web (force-to-web) login with the user id and the Learn cookies the web page left,
 * and answers FTW_LOGIN with the login response.
 */
public final class FtwLoginTask implements Runnable {
    public final LoginServiceSdk sdk;
    public final String username;
    public final String password;
    public final boolean platformConnect;
    public final boolean rememberMe;
    /**
     * requestId is passed back with the callback so that the caller can match the answer to its
     * request.
     */
    public final int requestId;

    public FtwLoginTask(LoginServiceSdk sdk, String username, String password, boolean platformConnect, boolean rememberMe, int requestId) {
        this.sdk = sdk;
        this.username = username;
        this.password = password;
        this.platformConnect = platformConnect;
        this.rememberMe = rememberMe;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        SharedLoginResponse response = sdk.credentialService.ftwLogin(username, password, platformConnect, rememberMe);
        // A null response, or one whose isNull reports true, becomes SC_UNKNOWN_ERROR with no
        // message. Any other response supplies its own error code and message.
        ResponseStatus status = response == null || response.isNull()
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The response is wrapped even when it is null, so success and failure both arrive through
        // one FTW_LOGIN callback with the status built above.
        sdk.handleCallBack(LoginServiceCallbackActions.FTW_LOGIN, new Response<>(response, status), requestId);
    }
}
