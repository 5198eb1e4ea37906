/*
 * Calls the credential service's login synchronously with the stored name, password and
 * keep-logged-in flag. It builds a status from the result and hands the response and status to the
 * SDK's callback under the LOGIN action with the stored request id. Exceptions are not caught
 * here.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

/**
 * Logs in to the stored school with the given user name and password and answers LOGIN with the
 * login response; its status is the core's error code.
 */
public final class LoginTask implements Runnable {
    public final LoginServiceSdk sdk;
    public final SharedCredentialsBean credentials;
    public final int requestId;

    public LoginTask(LoginServiceSdk sdk, SharedCredentialsBean credentials, int requestId) {
        this.sdk = sdk;
        this.credentials = credentials;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        SharedLoginResponse response = sdk.credentialService.login(credentials.getUserName(), credentials.getPassword(),
                credentials.isKeepMeLoggedIn());
        // A null response, or one that reports itself null, gets the unknown-error status with no
        // message. Otherwise the response's own code and message are used, which may still
        // describe a failure.
        ResponseStatus status = response == null || response.isNull()
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // The response is wrapped even when null, so the LOGIN handler receives a status in every
        // case.
        sdk.handleCallBack(LoginServiceCallbackActions.LOGIN, new Response<>(response, status), requestId);
    }
}
